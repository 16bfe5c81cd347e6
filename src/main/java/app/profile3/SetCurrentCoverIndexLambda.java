/*
 * Coroutine body that stores a cover index inside the profile's about-me data and emits the
 * updated home state through the view model. create builds a fresh copy bound to a completion,
 * invoke calls create and then runs the body once, and the body finishes without suspending,
 * returning Unit or throwing.
 */
package app.profile3;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.profile.ProfileAboutMeViewEntity;
import app.profile.ProfileInformationViewEntity;
import app.profile.ProfileViewEntity;
import app.ui2.OthersProfileHomeState;
import app.ui3.ResultUtils;
import kotlin.Unit;

public final class SetCurrentCoverIndexLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProfileViewModel viewModel;
    public final int index;

    public SetCurrentCoverIndexLambda(ProfileViewModel viewModel, int index, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        // Copies viewModel and index into a new instance so each launch runs with its own
        // continuation.
        return new SetCurrentCoverIndexLambda(viewModel, index, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        SetCurrentCoverIndexLambda lambda = (SetCurrentCoverIndexLambda) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is ignored; invoke always reports Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // The resume value goes to ResultUtils.throwOnFailure before any state is read.
        ResultUtils.throwOnFailure(o);

        ProfileViewEntity profileViewModel = ((OthersProfileHomeState) viewModel.state.getValue()).getProfileDataModel();
        if (profileViewModel == null) return Unit.INSTANCE;

        // The state is read a second time; if its data model is null by now, the check below
        // throws IllegalArgumentException rather than returning quietly.
        OthersProfileHomeState profileHomeState = (OthersProfileHomeState) viewModel.state.getValue();

        ProfileViewEntity profileDataModel = profileHomeState.getProfileDataModel();
        if (profileDataModel == null) {
            throw new IllegalArgumentException("Required value was null.");
        }

        ProfileInformationViewEntity profileInformation = profileDataModel.getProfileInformation();
        ProfileAboutMeViewEntity aboutMe = profileInformation.getAboutMe();
        // Without about-me data there is nowhere to store the index, so nothing is emitted.
        if (aboutMe == null) return Unit.INSTANCE;

        // Rebuilds the three nested levels, copying every field unchanged except aboutMe, which
        // becomes aboutMe.withCurrentIndex(index); the home state's own current cover index passes
        // through as it was.
        viewModel.emit(
                profileHomeState.copy(profileHomeState.isLoading(), profileHomeState.isRefreshing(), profileHomeState.getMyProfileId(), profileHomeState.getProfileUsername(),
                        profileDataModel.copy(profileDataModel.isBlocked(), profileDataModel.isBlockedByUser(), profileDataModel.isFollow(), profileDataModel.getHobbiesSectionIsEnabled(),
                                profileInformation.copy(aboutMe.withCurrentIndex(index), profileInformation.getAchievements(), profileInformation.getCovers(), profileInformation.getEvents(), profileInformation.getProfileExperienceViewEntity(), profileInformation.getHobbies(), profileInformation.getProfileSkillInformationViewEntity(), profileInformation.getUpdatedAt()),
                                profileDataModel.getProfilePersonalInformation(), profileDataModel.getPendingNotice()),
                        profileHomeState.getCurrentShowingCoverIndex(), profileHomeState.getMaximumCoverIndex(), profileHomeState.getShouldShowProfileContent(), profileHomeState.getDoWeHaveCoverImages(), profileHomeState.getFollowButtonIsEnabled(), profileHomeState.getFollowButtonIsLoading())
        );

        return Unit.INSTANCE;
    }
}
