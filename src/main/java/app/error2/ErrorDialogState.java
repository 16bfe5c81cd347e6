/*
 * Immutable value for an error dialog: three int values and confirm and dismiss callbacks, with
 * equality and hashing over all five fields.
 */
package app.error2;

import o1.w_2;

public final class ErrorDialogState extends DialogModel {
    public final int title;
    public final int description;
    public final int tryAgainButtonText;
    public final kotlin.jvm.functions.Function0 confirmFunction;
    public final kotlin.jvm.functions.Function0 dismissFunction;

    public ErrorDialogState(int title, int description, int tryAgainButtonText, kotlin.jvm.functions.Function0 confirmFunction, kotlin.jvm.functions.Function0 dismissFunction) {
        this.title = title;
        this.description = description;
        this.tryAgainButtonText = tryAgainButtonText;
        this.confirmFunction = confirmFunction;
        this.dismissFunction = dismissFunction;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorDialogState) {
                ErrorDialogState other = (ErrorDialogState) o;
                int otherTitle = other.title;
                // The callbacks are compared with equals, so a null callback in this object throws
                // NullPointerException here; hashCode does the same.
                if (title == otherTitle && description == other.description && tryAgainButtonText == other.tryAgainButtonText && confirmFunction.equals(other.confirmFunction) && dismissFunction.equals(other.dismissFunction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds title and description with the multiplier 31, then passes that and
        // tryAgainButtonText with fixed constants to w_2.f before mixing in both callback hashes.
        int hash = w_2.f((title * 31 + description) * 31, tryAgainButtonText, 31, 1231, 31);
        int temp = (confirmFunction.hashCode() + hash) * 31;
        return dismissFunction.hashCode() + temp;
    }

    @Override
    public final String toString() {
        // shouldPopBackStackOnDismiss is printed as a literal true; no field stores it.
        return "Error(title=" + title + ", description=" + description + ", tryAgainButtonText=" + tryAgainButtonText
                + ", shouldPopBackStackOnDismiss=true, confirmFunction=" + confirmFunction + ", dismissFunction=" + dismissFunction + ")";
    }
}
