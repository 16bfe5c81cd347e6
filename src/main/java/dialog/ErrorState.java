/*
 * A dialog event that describes an error with an int title, description and retry button text,
 * plus the action to run on confirm. Equality, hashing and the text form are all built from these
 * four fields.
 */
package dialog;

import app.ui.card.ConfirmAction;

import app.hash.HashCombiner;

public final class ErrorState extends DialogEvent {
    public final ConfirmAction confirmFunction;
    public final int description;
    public final int title;
    public final int tryAgainButtonText;

    public ErrorState(int i10, int i11, int i12, ConfirmAction confirmAction) {
        this.title = i10;
        this.description = i11;
        this.tryAgainButtonText = i12;
        this.confirmFunction = confirmAction;
    }

    @Override // java.lang.Object
    public boolean equals(Object o10) {
        if (this != o10) {
            // All four fields must match; confirmFunction is compared with its own equals and must
            // be non-null.
            return (o10 instanceof ErrorState) && this.title == ((ErrorState) o10).title && this.description == ((ErrorState) o10).description && this.tryAgainButtonText == ((ErrorState) o10).tryAgainButtonText && this.confirmFunction.equals(((ErrorState) o10).confirmFunction);
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Mixes title and description by multiplying by 31, then passes that, tryAgainButtonText
        // and fixed constants to HashCombiner.combine. It then adds the confirm action's hash and
        // multiplies by 31.
        return (HashCombiner.combine(((this.title * 31) + this.description) * 31, this.tryAgainButtonText, 961, 1231, 31) + this.confirmFunction.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb2 = new StringBuilder("Error(title=");
        sb2.append(this.title);
        sb2.append(", description=");
        sb2.append(this.description);
        sb2.append(", tryAgainButtonText=");
        sb2.append(this.tryAgainButtonText);
        // The message, back-stack and dismiss parts are fixed text, not read from fields.
        sb2.append(", message=null, shouldPopBackStackOnDismiss=true, confirmFunction=");
        sb2.append(this.confirmFunction);
        sb2.append(", dismissFunction=null)");
        return sb2.toString();
    }
}
