/*
 * Describes an error dialog with three int fields and two ReceiverCallFunction0 callbacks. Its
 * equals and hashCode use the same five fields, so equal instances hash alike. toString also
 * reports shouldPopBackStackOnDismiss=true, which is a constant and not a field.
 */
package app.dialogs;

import Ak.ReceiverCallFunction0;

import o1.HashCodes;

public final class ErrorDialogData extends DialogData {
    public final ReceiverCallFunction0 dismissFunction;
    public final int title;
    public final int description;
    public final int tryAgainButtonText;
    public final ReceiverCallFunction0 confirmFunction;


    /**
     * Neither callback is checked here. Both must be non-null, because hashCode and equals call
     * methods on them.
     */
    public ErrorDialogData(int title, int description, int tryAgainButtonText, ReceiverCallFunction0 confirmFunction, ReceiverCallFunction0 dismissFunction) {
        this.title = title;
        this.description = description;
        this.tryAgainButtonText = tryAgainButtonText;
        this.confirmFunction = confirmFunction;
        this.dismissFunction = dismissFunction;
    }

    @Override
    public final String toString() {
        return "Error(title=" + this.title + ", description=" + this.description + ", tryAgainButtonText=" + this.tryAgainButtonText + ", shouldPopBackStackOnDismiss=true, confirmFunction=" + this.confirmFunction + ", dismissFunction=" + this.dismissFunction + ")";
    }

    @Override
    public final int hashCode() {
        // 1231 is the hash code of the constant shouldPopBackStackOnDismiss = true.
        int result = HashCodes.combine((this.title * 31 + this.description) * 31, this.tryAgainButtonText, 31, 1231, 31);
        // The value (title * 31 + description) * 31 is fed to HashCodes.combine ahead of
        // tryAgainButtonText and the constant; for example, title 2 and description 3 give 2015.
        // Each callback hash is then added and multiplied by 31 in field order, so swapping the
        // two callbacks changes the hash.
        result = (this.confirmFunction.hashCode() + result) * 31;
        return this.dismissFunction.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be an
        // ErrorDialogData with equal ints and with callbacks that are equal by their own equals.
        if (this != other) {
            if (other instanceof ErrorDialogData) {
                ErrorDialogData that = (ErrorDialogData)other;
                if (this.title != that.title) {
                    return false;
                }

                if (this.description != that.description) {
                    return false;
                }

                if (this.tryAgainButtonText != that.tryAgainButtonText) {
                    return false;
                }


                if (!this.confirmFunction.equals(that.confirmFunction)) {
                    return false;
                }

                if (!this.dismissFunction.equals(that.dismissFunction)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
