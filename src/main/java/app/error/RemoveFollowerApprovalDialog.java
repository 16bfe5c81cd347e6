/*
 * Value object for a confirmation dialog that stores only a message and a SheetActionLambda
 * confirm action. The dialog's other properties are constants that appear only in hashCode and
 * toString.
 */
package app.error;

import app.continuation.SheetActionLambda;

public final class RemoveFollowerApprovalDialog extends ActionLambda {
    public final String message;
    public final SheetActionLambda confirmFunction;

    public RemoveFollowerApprovalDialog(String message, SheetActionLambda confirmFunction) {
        this.message = message;
        this.confirmFunction = confirmFunction;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RemoveFollowerApprovalDialog)) return false;
        RemoveFollowerApprovalDialog that = (RemoveFollowerApprovalDialog) other;
        // equals can skip the constants because they never differ between instances. A null
        // message or confirmFunction throws NullPointerException here and in hashCode.
        return this.message.equals(that.message)
                && this.confirmFunction.equals(that.confirmFunction);
    }

    @Override
    public int hashCode() {
        // title, button texts and the absent dismiss function are fixed values
        int result = 0;
        result = 31 * result + 2131952228;
        result = 31 * result + ((Object) this.message).hashCode();
        result = 31 * result + 2131952227;
        result = 31 * result + 2131951724;
        result = 31 * result + this.confirmFunction.hashCode();
        // Adding 0 folds in the absent dismiss function the same way Objects.hashCode(null) would.
        return 31 * result + 0;
    }

    @Override
    public String toString() {
        // These numbers repeat the constants in hashCode; if one set changes, the other must
        // change with it.
        return "ShowRemoveFollowerApprovalDialog(title=2131952228, message=" + this.message + ", tryAgainButtonText=2131952227, dismissButtonText=2131951724, confirmFunction=" + this.confirmFunction + ", dismissFunction=null)";
    }
}
