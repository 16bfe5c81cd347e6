/*
 * Turns three integer error arguments into a UI event sent through the view model. The stored flag
 * picks the form: a snackbar carrying only the message resource, or a full ErrorEffect with
 * description, retry button and two FunctionRefAdapter references to the view model's
 * retryFetchingData. The branch field changes only the last argument given to each adapter.
 */
package app.profile3;

import kotlin.jvm.functions.Function3;
import app.ui2.ErrorEffect;
import app.ui2.ShowSnackBarEffect;
import app.profile2.FunctionRefAdapter;
import kotlin.Unit;

public final class ErrorEffectFunction implements Function3 {
    public final int branch;
    public final ProfileViewModel viewModel;
    public final boolean bool;

    public ErrorEffectFunction(ProfileViewModel viewModel, boolean bool, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.bool = bool;
    }

    @Override
    public final Object invoke(Object messageRes, Object description, Object retryButton) {
        // Each argument must be a non-null Integer; any other value fails in these casts and
        // unboxings before an event is sent.
        Integer messageResId = (Integer) messageRes;
        int messageResValue = messageResId;
        int descriptionValue = (Integer) description;
        int retryButtonValue = (Integer) retryButton;
        switch (branch) {
            // When bool is true, description and retryButton are read but not used; the snackbar
            // gets -1 in its three int positions and null text. Branch 0 gives the adapters 3 and
            // 4 as last arguments, while the default branch gives 7 and 8.
            case 0 ->
                    viewModel.sendEvent(bool ? new ShowSnackBarEffect(-1, messageResId, null, -1, -1)
                            : new ErrorEffect(messageResValue, descriptionValue, retryButtonValue,
                            new FunctionRefAdapter(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 3),
                            new FunctionRefAdapter(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 4)));
            default ->
                    viewModel.sendEvent(bool ? new ShowSnackBarEffect(-1, messageResId, null, -1, -1)
                            : new ErrorEffect(messageResValue, descriptionValue, retryButtonValue,
                            new FunctionRefAdapter(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 7),
                            new FunctionRefAdapter(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 8)));
        }
        return Unit.INSTANCE;
    }
}
