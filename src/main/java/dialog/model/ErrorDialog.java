/*
 * Value object describing an error dialog, made of three int fields (title, description, retry
 * button text) plus confirm and dismiss ConfirmAction callbacks. equals compares all five, and
 * hashCode mixes them in a fixed order. toString also prints a shouldPopBackStackOnDismiss flag
 * that is always true and not stored.
 */
package dialog.model;

import app.ui.card.ConfirmAction;

import o1.HashCodes;

public final class ErrorDialog extends DialogState {
    public final ConfirmAction confirmFunction;
    public final int description;
    public final ConfirmAction dismissFunction;
    public final int title;
    public final int tryAgainButtonText;

    public ErrorDialog(int title, int description, int tryAgainButtonText, ConfirmAction confirmFunction, ConfirmAction dismissFunction) {
        this.title = title;
        this.description = description;
        this.tryAgainButtonText = tryAgainButtonText;
        this.confirmFunction = confirmFunction;
        this.dismissFunction = dismissFunction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ErrorDialog)) {
                return false;
            }
            ErrorDialog errorDialog = (ErrorDialog) other;
            // The ints are compared first and the callbacks only after, through their own equals;
            // a mismatch anywhere returns false.
            if (this.title != errorDialog.title || this.description != errorDialog.description || this.tryAgainButtonText != errorDialog.tryAgainButtonText || !this.confirmFunction.equals(errorDialog.confirmFunction) || !this.dismissFunction.equals(errorDialog.dismissFunction)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 is the hash of the constant shouldPopBackStackOnDismiss=true
        int combined = HashCodes.combine((this.title * 31 + this.description) * 31, this.tryAgainButtonText, 31, 1231, 31);
        // The confirm hash is added to the combined value before the multiply by 31 and the
        // dismiss hash after it, so swapping the two callbacks usually changes the hash.
        return this.dismissFunction.hashCode() + ((this.confirmFunction.hashCode() + combined) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Error(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", tryAgainButtonText=");
        sb.append(this.tryAgainButtonText);
        // The flag is written as literal text because there is no field behind it.
        sb.append(", shouldPopBackStackOnDismiss=true, confirmFunction=");
        sb.append(this.confirmFunction);
        sb.append(", dismissFunction=");
        sb.append(this.dismissFunction);
        sb.append(")");
        return sb.toString();
    }
}
