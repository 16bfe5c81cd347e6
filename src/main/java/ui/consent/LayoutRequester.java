/*
 * Single-method callback that asks an implementer to redo its layout.
 */
package ui.consent;

public interface LayoutRequester {
    void requestLayout();
}
