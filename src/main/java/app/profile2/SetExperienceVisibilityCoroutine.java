/*
 * Coroutine body that sets the current index of the profile's about-me section and publishes the
 * result as a new ProfileHomeState. It copies the state tree from the top down, replacing only the
 * about-me entry inside the profile information, and emits the rebuilt state through the view
 * model. It runs to the end without suspending, and invoke builds a fresh copy through create and
 * runs it directly. If no profile or no about-me section is loaded, nothing is emitted.
 */
package app.profile2;

import kotlinx.coroutines.flow.StateFlow;

import U4.E5;

import app.errors.BaseViewModel;
import app.profile.ProfileAboutMeViewEntity;
import app.profile.ProfileInformationViewEntity;
import app.profile.ProfileViewEntity;
import app.ui.state3.ProfileHomeState;

public final class SetExperienceVisibilityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SessionViewModel presenter;
    /**
     * Passed to aboutMe.withCurrentIndex. create hands it on, so each fresh copy applies the same
     * index.
     */
    public final int index;

    public SetExperienceVisibilityCoroutine(SessionViewModel presenter2, int index2, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.presenter = presenter2;
        this.index = index2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SetExperienceVisibilityCoroutine(this.presenter, this.index, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetExperienceVisibilityCoroutine coroutine = (SetExperienceVisibilityCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        E5.d(data);
        BaseViewModel viewModel = this.presenter;
        ProfileViewEntity profile = ((ProfileHomeState) viewModel.store.getValue()).myProfileDataModel;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (profile != null) {
            StateFlow store = viewModel.store;
            // The store is read again after the first null check. If the profile has become null
            // between the two reads, an IllegalArgumentException is thrown instead of a quiet
            // return.
            ProfileViewEntity current = ((ProfileHomeState) store.getValue()).myProfileDataModel;
            if (current == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            ProfileInformationViewEntity information = current.getProfileInformation();
            ProfileAboutMeViewEntity aboutMe = information.getAboutMe();
            if (aboutMe != null) {
                ProfileHomeState state = (ProfileHomeState) store.getValue();
                // Every other part of the information is carried over from the current value, so
                // only the about-me entry changes. The outer copies likewise keep the loading
                // flags, cover indexes and profile flags exactly as they were.
                ProfileInformationViewEntity newInformation = information.copy(aboutMe.withCurrentIndex(this.index), information.getAchievements(), information.getCovers(), information.getEvents(), information.getProfileExperienceViewEntity(), information.getHobbies(), information.getProfileSkillInformationViewEntity(), information.getUpdatedAt());
                viewModel.emit(state.copy(state.isLoading, state.isRefreshing, current.copy(current.isBlocked(), current.isBlockedByUser(), current.isFollow(), current.getHobbiesSectionIsEnabled(), newInformation, current.getProfilePersonalInformation(), current.getPendingNotice()), state.currentShowingCoverIndex, state.maximumCoverIndex, state.doWeHaveCoverImages));
                return unit;
            }
        }

        return unit;
    }
}
