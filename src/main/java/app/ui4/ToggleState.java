/*
 * A text-resource state with no format arguments that matches only when valid is false:
 * matches(false) is true and matches(true) is false. It is never enabled.
 */
package app.ui4;

public final class ToggleState extends TextResourceState {

    public final int resId;

    public ToggleState(int resId) {
        super(resId, null);
        this.resId = resId;
    }

    @Override
    public final boolean matches(boolean valid) {
        return !valid;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getResId() {
        return resId;
    }
}
