/*
 * Dialog model that carries only a confirm callback; equality and hash depend on that callback
 * alone, and toString prints fixed numeric texts and a null dismissFunction.
 */
package dialog.model;

import app.ui.card.ConfirmAction;

public final class ShowDeleteBrivoLorDialog extends DialogState {
    public final ConfirmAction confirmFunction;

    public ShowDeleteBrivoLorDialog(ConfirmAction confirmFunction) {
        this.confirmFunction = confirmFunction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof ShowDeleteBrivoLorDialog) && this.confirmFunction.equals(((ShowDeleteBrivoLorDialog) other).confirmFunction);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The arithmetic wraps on overflow: a callback hash of 0 gives -159153805 * 31, which
        // wraps to -638800659.
        return (this.confirmFunction.hashCode() - 159153805) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShowDeleteBrivoLorDialog(title=2131951814, description=2131951815, tryAgainButtonText=2131951808, dismissButtonText=2131951724, confirmFunction=");
        sb.append(this.confirmFunction);
        sb.append(", dismissFunction=null)");
        return sb.toString();
    }
}
