/*
 * Sends a snackbar event naming a message resource through the view model. Only messageRes reaches
 * the ShowSnackBarEffect, with null text and -1 in its int positions, and all four branches send
 * the same effect, so the branch value does not change the outcome.
 */
package app.profile3;

import kotlin.jvm.functions.Function3;
import app.ui2.ShowSnackBarEffect;
import kotlin.Unit;

public final class ShowSnackBarResIdFunction implements Function3 {
    public final int branch;
    public final ProfileViewModel viewModel;

    public ShowSnackBarResIdFunction(ProfileViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object messageRes, Object description, Object retryButton) {
        ((Integer) messageRes).intValue();
        ((Integer) description).intValue();
        ((Integer) retryButton).intValue();
        // The unboxings above only require all three arguments to be non-null Integers; the
        // description and retryButton values are discarded.
        switch (branch) {
            case 0 ->
                    viewModel.sendEvent(new ShowSnackBarEffect(-1, (Integer) messageRes, (String) null, -1, -1));
            case 1 ->
                    viewModel.sendEvent(new ShowSnackBarEffect(-1, (Integer) messageRes, (String) null, -1, -1));
            case 2 ->
                    viewModel.sendEvent(new ShowSnackBarEffect(-1, (Integer) messageRes, (String) null, -1, -1));
            default ->
                    viewModel.sendEvent(new ShowSnackBarEffect(-1, (Integer) messageRes, (String) null, -1, -1));
        }
        return Unit.INSTANCE;
    }
}
