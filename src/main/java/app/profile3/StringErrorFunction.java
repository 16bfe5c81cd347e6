/*
 * Turns a server error message and a retry button number into a UI event sent through the view
 * model. With the stored flag true it sends a text snackbar; otherwise a ServerErrorEffect
 * carrying the message, the retry button value and two FunctionRefAdapter references to
 * retryFetchingData. The branch field changes only the last argument of each adapter.
 */
package app.profile3;

import kotlin.jvm.functions.Function2;
import app.ui2.ServerErrorEffect;
import app.ui2.ShowSnackBarEffect;
import app.profile2.FunctionRefAdapter;
import kotlin.Unit;

public final class StringErrorFunction implements Function2 {
    public final int branch;
    public final ProfileViewModel viewModel;
    public final boolean bool;

    public StringErrorFunction(ProfileViewModel viewModel, boolean bool, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.bool = bool;
    }

    @Override
    public final Object invoke(Object message, Object retryButton) {
        String messageText = (String) message;
        // retryButton must be a non-null Integer, since it is unboxed here even when the snackbar
        // form ignores it.
        int retryButtonValue = (Integer) retryButton;
        switch (branch) {
            // Branch 0 passes 5 and 6 as the adapters' last arguments; any other branch passes 9
            // and 10.
            case 0 ->
                    viewModel.sendEvent(
                            bool ? new ShowSnackBarEffect(-1, (Integer) null, messageText, -1, -1)
                                    : new ServerErrorEffect(messageText, retryButtonValue, new FunctionRefAdapter(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 5), new FunctionRefAdapter(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 6)));
            default ->
                    viewModel.sendEvent(
                            bool ? new ShowSnackBarEffect(-1, (Integer) null, messageText, -1, -1)
                                    : new ServerErrorEffect(messageText, retryButtonValue, new FunctionRefAdapter(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 9), new FunctionRefAdapter(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 10)));

        }
        return Unit.INSTANCE;
    }
}
