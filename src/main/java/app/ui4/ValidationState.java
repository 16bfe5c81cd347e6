/*
 * The queries that every validation state answers, plus conversion to a ValidationResult.
 */
package app.ui4;

public interface ValidationState {

    boolean isLoading();

    boolean matches(boolean valid);

    boolean isEnabled();

    ValidationResult toResult();

    boolean isVisible();
}
