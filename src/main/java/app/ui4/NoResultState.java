/*
 * Base for states that report loading, never match, are never enabled and give a null result;
 * subclasses choose only isVisible.
 */
package app.ui4;

public abstract class NoResultState implements ValidationState {

    @Override
    public final boolean isLoading() {
        return true;
    }

    @Override
    public final boolean matches(boolean valid) {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final ValidationResult toResult() {
        return null;
    }
}
