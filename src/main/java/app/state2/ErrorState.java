/*
 * Holds an error screen's state in four final fields: three ints and the ActionDispatcher that
 * runs on confirm. equals and hashCode both use exactly those four. toString prints them with a
 * fixed shouldPopBackStackOnDismiss=false and dismissFunction=null, and no field backs either of
 * these.
 */
package app.state2;

import app.ui.screen2.ActionDispatcher;

import o1.HashCodes;

public final class ErrorState extends UiStateBase {

    public final int title;
    public final int description;
    public final int tryAgainButtonText;
    public final ActionDispatcher confirmFunction;

    public ErrorState(int title, int description, int tryAgainButtonText, ActionDispatcher confirmFunction) {
        this.title = title;
        this.description = description;
        this.tryAgainButtonText = tryAgainButtonText;
        this.confirmFunction = confirmFunction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ErrorState) {

                app.state2.ErrorState otherState = (app.state2.ErrorState)other;
                if (this.title == otherState.title && this.description == otherState.description && this.tryAgainButtonText == otherState.tryAgainButtonText) {
                    // confirmFunction is dereferenced without a null check here and in hashCode,
                    // so it must be non-null for either method to work.
                    if (this.confirmFunction.equals(otherState.confirmFunction)) {
                        return true;
                    }
                }

                return false;


            }


            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 1237 is the hash of the constant false shouldPopBackStackOnDismiss
        int combined = HashCodes.combine((this.title * 31 + this.description) * 31, this.tryAgainButtonText, 31, 1237, 31);
        // The title and description part is folded first, so title 1 and description 2 give
        // (1*31+2)*31 = 1023. HashCodes.combine mixes in the remaining values, then the hash of
        // confirmFunction is added and the sum is multiplied by 31.
        return (this.confirmFunction.hashCode() + combined) * 31;
    }

    @Override
    public final String toString() {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Error(title=");
        stringBuilder.append(this.title);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", tryAgainButtonText=");
        stringBuilder.append(this.tryAgainButtonText);
        stringBuilder.append(", shouldPopBackStackOnDismiss=false, confirmFunction=");
        stringBuilder.append(this.confirmFunction);
        stringBuilder.append(", dismissFunction=null)");
        return stringBuilder.toString();

    }
}
