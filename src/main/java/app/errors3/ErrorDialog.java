/*
 * Describes an error dialog as a UI event. It holds three int values plus confirm and dismiss
 * callbacks. equals compares all five fields, hashCode folds the same five together with one
 * constant, and toString reports a pop-on-dismiss flag as always true because no field backs it.
 */
package app.errors3;

import app.hash.HashCombiner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorDialog extends UiEvent {
    public final int title;
    public final int description;
    public final int tryAgainButtonText;
    public final Function0<Unit> confirmFunction;
    public final Function0<Unit> dismissFunction;

    /**
     * Both callbacks are stored as given and later dereferenced by equals and hashCode, so passing
     * null for either makes those methods throw.
     */
    public ErrorDialog(int title, int description, int tryAgainButtonText, Function0<Unit> confirmFunction, Function0<Unit> dismissFunction) {
        this.title = title;
        this.description = description;
        this.tryAgainButtonText = tryAgainButtonText;
        this.confirmFunction = confirmFunction;
        this.dismissFunction = dismissFunction;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorDialog)) {
            return false;
        }
        ErrorDialog errorDialog = (ErrorDialog) obj;
        // The cheap int comparisons run before the callback equals calls, so the callbacks are
        // only consulted when all three ints already match.
        return this.title == errorDialog.title && this.description == errorDialog.description && this.tryAgainButtonText == errorDialog.tryAgainButtonText && this.confirmFunction.equals(errorDialog.confirmFunction) && this.dismissFunction.equals(errorDialog.dismissFunction);
    }

    /**
     * The hash folds in title, description, button text, the constant, then confirm and dismiss.
     * Any field added to equals must be added here too, or equal dialogs could hash differently.
     */
    @Override
    public final int hashCode() {
        // 1231 is the hash of the always-true shouldPopBackStackOnDismiss flag
        return this.dismissFunction.hashCode() + ((this.confirmFunction.hashCode() + HashCombiner.combine(((this.title * 31) + this.description) * 31, this.tryAgainButtonText, 31, 1231, 31)) * 31);
    }

    @Override
    public final String toString() {
        // shouldPopBackStackOnDismiss is printed as a literal true, not read from state, so it
        // never differs between instances.
        return "Error(title=" + this.title + ", description=" + this.description + ", tryAgainButtonText=" + this.tryAgainButtonText + ", shouldPopBackStackOnDismiss=true, confirmFunction=" + this.confirmFunction + ", dismissFunction=" + this.dismissFunction + ")";
    }
}
