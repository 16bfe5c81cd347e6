/*
 * Holds a view model and a branch number and, when invoked, performs one of four profile screen
 * actions: launching the settings coroutine, emitting a changed copy of the home state, stepping
 * back to the previous cover image, or launching the component options coroutine. Every branch
 * returns Unit. The two coroutine branches go through launchWithCatchingErrors with an empty
 * context, while the other two act directly on the current state value.
 */
package app.profile3;

import kotlin.coroutines.EmptyCoroutineContext;
import flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;
import app.profile.ProfileInformationViewEntity;
import app.profile.ProfileViewEntity;
import app.ui2.OthersProfileHomeState;
import kotlin.Unit;

public final class ProfileViewActions implements Function0 {
    public final ProfileViewModel viewModel;
    public final int branch;

    public ProfileViewActions(ProfileViewModel viewModel, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke() {
        switch (branch) {
            case 0 -> {
                ProfileViewModel viewModel = this.viewModel;
                OpenSettingsLambda lambda = new OpenSettingsLambda(viewModel, null);
                viewModel.launchWithCatchingErrors(EmptyCoroutineContext.INSTANCE, lambda);
            }
            case 1 -> {
                // The new state is built from the current value with fixed arguments; the trailing
                // 1919 is handed to copy as-is and not interpreted here.
                viewModel.emit(OthersProfileHomeState.copy(
                        (OthersProfileHomeState) viewModel.state.getValue(),
                        false,
                        false,
                        null,
                        null,
                        null,
                        0,
                        0,
                        true,
                        false,
                        false,
                        false,
                        1919
                ));
                return Unit.INSTANCE;
            }
            case 2 -> {
                ProfileViewModel viewModel = this.viewModel;
                MutableStateFlow state = viewModel.state;
                ProfileViewEntity profileDataModel = ((OthersProfileHomeState) state.getValue()).getProfileDataModel();
                if (profileDataModel != null) {
                    ProfileInformationViewEntity profileInformation = profileDataModel.getProfileInformation();
                    if (profileInformation != null) {
                        // Stepping back wraps: with three covers, index 0 opens image 2 and index
                        // 2 opens image 1. Nothing happens when the data model or its profile
                        // information is null.
                        int currentIndex = ((OthersProfileHomeState) state.getValue()).getCurrentShowingCoverIndex();
                        if (currentIndex == 0) {
                            viewModel.openImage(profileInformation.getCovers().size() - 1);
                        } else {
                            viewModel.openImage(currentIndex - 1);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default -> {
                ProfileViewModel viewModel = this.viewModel;
                // Any branch value other than 0, 1 or 2 lands here.
                OpenComponentOptionsLambda lambda = new OpenComponentOptionsLambda(viewModel, null);
                viewModel.launchWithCatchingErrors(EmptyCoroutineContext.INSTANCE, lambda);
            }
        }
        return Unit.INSTANCE;
    }

}
