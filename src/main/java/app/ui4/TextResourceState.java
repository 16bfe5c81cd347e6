/*
 * Base for states that carry a string resource id and format arguments; these states are never
 * loading and, by default, are not visible.
 */
package app.ui4;

public abstract class TextResourceState implements ValidationState {

    public final int resId;
    public final Object[] formatArgs;

    public TextResourceState(int resId, Object[] formatArgs) {
        this.resId = resId;
        this.formatArgs = formatArgs;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    public Object[] getFormatArgs() {
        return formatArgs;
    }

    /**
     * toResult goes through getResId and getFormatArgs, so subclass overrides decide what the
     * ValidationResult holds.
     */
    @Override
    public final ValidationResult toResult() {
        return new ValidationResult(getResId(), getFormatArgs());
    }

    public int getResId() {
        return resId;
    }
}
