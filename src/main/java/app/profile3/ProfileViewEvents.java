/*
 * Handles two one-argument profile events for a view model, chosen by branch: advancing to the
 * next cover image from a swipe flag, or storing a cover index in the about-me data by launching a
 * coroutine. Both branches return Unit.
 */
package app.profile3;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function1;
import app.profile.ProfileViewEntity;
import app.ui2.OthersProfileHomeState;
import kotlin.Unit;

public final class ProfileViewEvents implements Function1 {
    public final int branch;
    public final ProfileViewModel viewModel;

    public ProfileViewEvents(ProfileViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object value) {
        switch (branch) {
            case 0 -> {
                boolean fromRight = ((Boolean) value).booleanValue();
                ProfileViewModel viewModel = this.viewModel;
                StateFlow state = viewModel.state;
                ProfileViewEntity profileDataModel = ((OthersProfileHomeState) state.getValue()).getProfileDataModel();
                if (profileDataModel != null) {
                    int currentIndex = ((OthersProfileHomeState) state.getValue()).getCurrentShowingCoverIndex();
                    // Example with three covers: index 1 opens image 2; at index 2 the view goes
                    // to image 0 only when fromRight is false, and does nothing when it is true.
                    // Profile information is read without a null check, so it must be set whenever
                    // the data model is.
                    if (currentIndex == profileDataModel.getProfileInformation().getCovers().size() - 1) {
                        // on the last cover, wrap around to the first one
                        if (!fromRight) {
                            viewModel.openImage(0);
                        }
                    } else {
                        viewModel.openImage(currentIndex + 1);
                    }
                }

                return Unit.INSTANCE;
            }
            default -> {
                // The argument must be an Integer; it is captured in a new
                // SetCurrentCoverIndexLambda started with launchInContext.
                int imageIndex = (Integer) value;
                ProfileViewModel viewModel = this.viewModel;
                SetCurrentCoverIndexLambda lambda = new SetCurrentCoverIndexLambda(viewModel, imageIndex, null);
                viewModel.launchInContext(EmptyCoroutineContext.INSTANCE, lambda);

                return Unit.INSTANCE;
            }
        }
    }
}
