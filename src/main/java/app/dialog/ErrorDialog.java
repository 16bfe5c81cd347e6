/*
 * Value holder for an error dialog built from three int values and a confirm action, with equality
 * over all four fields and a matching hashCode. toString prints the values under an "Error("
 * prefix and adds fixed text for a message, a back-stack flag and a dismiss function, none of
 * which are fields here.
 */
package app.dialog;

import app.ui.card.ConfirmAction;
import o1.w_2;

public final class ErrorDialog extends DialogState {
    public final int description;
    public final ConfirmAction confirmFunction;
    public final int title;
    public final int tryAgainButtonText;

    public ErrorDialog(int title, int description, int tryAgainButtonText, ConfirmAction confirmFunction) {
        this.title = title;
        this.description = description;
        this.tryAgainButtonText = tryAgainButtonText;
        this.confirmFunction = confirmFunction;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorDialog)) {
            return false;
        }
        ErrorDialog that = (ErrorDialog) object;
        // The ints are compared by value, but confirmFunction uses its own equals, so a null
        // confirmFunction throws NullPointerException here.
        return this.title == that.title && this.description == that.description && this.tryAgainButtonText == that.tryAgainButtonText && this.confirmFunction.equals(that.confirmFunction);
    }

    @Override
    public final int hashCode() {
        // Folds title and description with the usual factor of 31, then hands that,
        // tryAgainButtonText and the fixed 961, 1231 and 31 to w_2.f. Overflow wraps silently.
        int n = w_2.f((this.title * 31 + this.description) * 31, this.tryAgainButtonText, 961, 1231, 31);
        // Adding confirmFunction's hash keeps the hash consistent with equals, which also compares
        // that field.
        return (this.confirmFunction.hashCode() + n) * 31;
    }

    @Override
    public final String toString() {
        int n2 = this.description;
        int n3 = this.tryAgainButtonText;
        ConfirmAction confirmFunction = this.confirmFunction;
        StringBuilder sb = new StringBuilder("Error(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(n2);
        sb.append(", tryAgainButtonText=");
        sb.append(n3);
        sb.append(", message=null, shouldPopBackStackOnDismiss=true, confirmFunction=");
        sb.append(confirmFunction);
        sb.append(", dismissFunction=null)");
        return sb.toString();
    }
}
