/*
 * A dialog event asking the user to approve deleting a photo, carrying only the confirm action.
 * Equality and hash depend only on that action, and the text form embeds it among fixed values.
 */
package dialog;

import app.continuation.SheetActionLambda;

public final class ShowDeletePhotoApprovalDialog extends DialogEvent {
    public final SheetActionLambda confirmFunction;

    public ShowDeletePhotoApprovalDialog(SheetActionLambda confirmPreFromLambda) {
        this.confirmFunction = confirmPreFromLambda;
    }

    @Override // java.lang.Object
    public boolean equals(Object Obj) {
        if (this != Obj) {
            return (Obj instanceof ShowDeletePhotoApprovalDialog) && this.confirmFunction.equals(((ShowDeletePhotoApprovalDialog) Obj).confirmFunction);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Adds a fixed constant to the action's hash and multiplies by 31; the action must be
        // non-null.
        return (this.confirmFunction.hashCode() + 240224341) * 31;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb2 = new StringBuilder("ShowDeletePhotoApprovalDialog(title=2131952233, description=2131952232, tryAgainButtonText=2131951808, dismissButtonText=2131951724, confirmFunction=");
        sb2.append(this.confirmFunction);
        sb2.append(", dismissFunction=null)");
        return sb2.toString();
    }
}
