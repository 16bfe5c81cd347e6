/*
 * Carries the confirm callback for a certificate-deletion dialog as a UI event. Equality and hash
 * depend on that callback alone. The title, description and button values are fixed numbers that
 * appear only in toString, and the dismiss callback is always printed as null.
 */
package app.errors3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteCertificateDialog extends UiEvent {
    public final Function0<Unit> confirmFunction;

    public DeleteCertificateDialog(Function0<Unit> actionDispatcher) {
        // The callback is dereferenced in equals and hashCode, so a null one makes both throw.
        this.confirmFunction = actionDispatcher;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteCertificateDialog)) {
            return false;
        }
        DeleteCertificateDialog deleteCertificateDialog = (DeleteCertificateDialog) obj;
        deleteCertificateDialog.getClass();
        return this.confirmFunction.equals(deleteCertificateDialog.confirmFunction);
    }

    @Override
    public final int hashCode() {
        // The hash is the callback's hash shifted by a constant, then multiplied by 31 with int
        // wraparound. For example, a callback hash of 163920365 gives (163920365 - 163920365) * 31
        // = 0.
        return (this.confirmFunction.hashCode() - 163920365) * 31;
    }

    @Override
    public final String toString() {
        // The numbers here are constants, not fields, so two events differing only in them cannot
        // exist.
        return "ShowDeleteCertificateDialog(title=2131951809, description=2131951810, tryAgainButtonText=2131951808, dismissButtonText=2131951724, confirmFunction=" + this.confirmFunction + ", dismissFunction=null)";
    }
}
