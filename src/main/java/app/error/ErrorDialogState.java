/*
 * Hand-written value object for an error dialog: three int fields and two Callback fields. equals,
 * hashCode and toString must stay in step. hashCode and toString also cover a
 * shouldPopBackStackOnDismiss flag that is not stored but is fixed at true. equals leaves that
 * flag out, which is consistent because the flag can never differ between instances.
 */
package app.error;

import app.callback.Callback;

public final class ErrorDialogState extends ActionLambda {
    public final int title;
    public final int description;
    public final int tryAgainButtonText;
    public final Callback confirmFunction;
    public final Callback dismissFunction;

    public ErrorDialogState(int title, int description, int tryAgainButtonText, Callback confirmFunction, Callback dismissFunction) {
        this.title = title;
        this.description = description;
        this.tryAgainButtonText = tryAgainButtonText;
        this.confirmFunction = confirmFunction;
        this.dismissFunction = dismissFunction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorDialogState)) return false;
        ErrorDialogState that = (ErrorDialogState) other;
        // The callbacks are compared with their own equals. A null confirmFunction or
        // dismissFunction throws NullPointerException here, and also in hashCode.
        return this.title == that.title
                && this.description == that.description
                && this.tryAgainButtonText == that.tryAgainButtonText
                && this.confirmFunction.equals(that.confirmFunction)
                && this.dismissFunction.equals(that.dismissFunction);
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a factor of 31 and int overflow wraps silently. For
        // example, title 1, description 2 and button text 3 give ((0*31+1)*31+2)*31+3 = 1026
        // before the flag is added.
        int result = 0;
        result = 31 * result + this.title;
        result = 31 * result + this.description;
        result = 31 * result + this.tryAgainButtonText;
        // hash of shouldPopBackStackOnDismiss, which is always true
        result = 31 * result + 1231;
        result = 31 * result + ((Object) this.confirmFunction).hashCode();
        result = 31 * result + this.dismissFunction.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Error(title=" + this.title + ", description=" + this.description + ", tryAgainButtonText=" + this.tryAgainButtonText + ", shouldPopBackStackOnDismiss=true, confirmFunction=" + this.confirmFunction + ", dismissFunction=" + this.dismissFunction + ")";
    }
}
