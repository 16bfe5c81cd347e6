/*
 * Value holder for an unblock confirmation dialog with a title, a message and a deferred action
 * stored as confirmFunction. equals and hashCode both cover exactly these three fields, and
 * hashCode also mixes in two fixed constants, which toString prints as the button-text entries.
 */
package app.dialog;

import kotlin.jvm.functions.Function0;

public final class UnblockConfirmationDialog extends DialogState {
    public final Function0 confirmFunction;
    public final String message;
    public final String title;

    /**
     * The deferredAction argument becomes confirmFunction, the field that equals, hashCode and
     * toString read.
     */
    public UnblockConfirmationDialog(String title, String message, Function0 deferredAction) {
        this.title = title;
        this.message = message;
        this.confirmFunction = deferredAction;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UnblockConfirmationDialog)) {
            return false;
        }
        UnblockConfirmationDialog that = (UnblockConfirmationDialog) object;
        // Each field uses its own equals, so a null title, message or confirmFunction throws
        // NullPointerException.
        return this.title.equals((that).title) && this.message.equals((that).message) && this.confirmFunction.equals((that).confirmFunction);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String message = this.message;
        // Expands to ((((title.hash*31 + message.hash)*31 + 2131952786)*31 + 2131951724)*31 +
        // confirmFunction.hash)*31. The two constants shift every hash by the same amount, so only
        // the three fields tell instances apart, and int overflow wraps silently.
        return ((this.confirmFunction.hashCode() + ((((((hashCode + message.hashCode()) * 31) + 2131952786) * 31) + 2131951724) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String title = this.title;
        String message = this.message;
        Function0 confirmFunction = this.confirmFunction;
        StringBuilder sb = new StringBuilder("UnblockConfirmationDialog(title=");
        sb.append(title);
        sb.append(", message=");
        sb.append(message);
        sb.append(", tryAgainButtonText=2131952786, dismissButtonText=2131951724, confirmFunction=");
        sb.append(confirmFunction);
        sb.append(", dismissFunction=null)");
        return sb.toString();
    }
}
