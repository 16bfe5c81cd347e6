/*
 * A text-resource validation state whose matches is always true and whose isEnabled is always
 * false; its visibility comes from the isPlural flag.
 */
package app.ui4;

public final class FormattedTextState extends TextResourceState {

    public final boolean isPlural;
    public final int resId;
    public final Object[] args;

    // Bit 4 of flags clears isPlural; bit 2 drops the format arguments.
    public FormattedTextState(int resId, int flags, Object[] args) {
        // For example, flags 6 gives isPlural false and null args, while flags 0 keeps args and
        // sets isPlural true.
        this(resId, (flags & 4) == 0, (flags & 2) != 0 ? null : args);
    }

    public FormattedTextState(int resId, boolean isPlural, Object[] args) {
        super(resId, args);
        // These fields repeat what super already stores; getResId and getFormatArgs read these
        // copies, and toResult in TextResourceState goes through those getters.
        this.resId = resId;
        this.args = args;
        this.isPlural = isPlural;
    }

    @Override
    public final boolean matches(boolean valid) {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return isPlural;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final int getResId() {
        return resId;
    }

    @Override
    public final Object[] getFormatArgs() {
        return args;
    }
}
