/*
 * Sends a text snackbar event through the view model for a message string and a retry button
 * number. All four branches build the same ShowSnackBarEffect, with a null resource id and -1 in
 * its int positions, so the branch value does not change the outcome.
 */
package app.profile3;

import kotlin.jvm.functions.Function2;
import app.ui2.ShowSnackBarEffect;
import kotlin.Unit;

public final class ShowSnackBarMessageFunction implements Function2 {
    public final int branch;
    public final ProfileViewModel viewModel;

    public ShowSnackBarMessageFunction(ProfileViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object message, Object retryButton) {
        // These casts require a String message and a non-null Integer retryButton; retryButton's
        // value is then discarded.
        String messageText = (String) message;
        ((Integer) retryButton).intValue();
        switch (branch) {
            case 0 ->
                    viewModel.sendEvent(new ShowSnackBarEffect(-1, (Integer) null, messageText, -1, -1));
            case 1 ->
                    viewModel.sendEvent(new ShowSnackBarEffect(-1, (Integer) null, messageText, -1, -1));
            case 2 ->
                    viewModel.sendEvent(new ShowSnackBarEffect(-1, (Integer) null, messageText, -1, -1));
            default ->
                    viewModel.sendEvent(new ShowSnackBarEffect(-1, (Integer) null, messageText, -1, -1));
        }
        return Unit.INSTANCE;
    }
}
