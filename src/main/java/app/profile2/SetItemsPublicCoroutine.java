/*
 * Coroutine body that sets the fourth field of every hobby in the loaded profile to one given flag
 * and emits the rebuilt ProfileHomeState. It reads the store once, maps the hobbies to copies with
 * only that field changed, and nests the new list back through information, profile and state
 * copies. With no profile loaded it returns without emitting. Like the other coroutine bodies
 * here, it never suspends.
 */
package app.profile2;

import U4.E5;

import app.errors.BaseViewModel;
import app.profile.ProfileHobbyInformationViewEntity;
import app.profile.ProfileInformationViewEntity;
import app.profile.ProfileViewEntity;
import app.ui.state3.ProfileHomeState;

import java.util.ArrayList;

public final class SetItemsPublicCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean isPublic;
    public final SessionViewModel presenter;

    public SetItemsPublicCoroutine(SessionViewModel presenter2, boolean isPublic2, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.presenter = presenter2;
        this.isPublic = isPublic2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SetItemsPublicCoroutine(this.presenter, this.isPublic, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetItemsPublicCoroutine coroutine = (SetItemsPublicCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        E5.d(data);
        BaseViewModel viewModel = this.presenter;
        ProfileHomeState value = (ProfileHomeState) viewModel.store.getValue();
        ProfileViewEntity profile = value.myProfileDataModel;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        if (profile == null) {
            return unit;
        }

        ProfileInformationViewEntity information = profile.getProfileInformation();
        Iterable hobbies = information.getHobbies();
        // The capacity is the hobby count when the Iterable is a Collection, otherwise 10. An
        // empty hobby list gives an empty list, and the state is still emitted.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(hobbies, 10));
        for (ProfileHobbyInformationViewEntity hobby : (Iterable<ProfileHobbyInformationViewEntity>) hobbies) {
            // Example: with isPublic true, a hobby (id, name, sticker, false) becomes (id, name,
            // sticker, true). The id, name and sticker are kept as they are.
            list.add(hobby.copy(hobby.getId(), hobby.getName(), hobby.getSticker(), this.isPublic));
        }

        // Every value except the new hobby list is carried over unchanged from the single store
        // read at the start.
        viewModel.emit(value.copy(value.isLoading, value.isRefreshing, profile.copy(profile.isBlocked(), profile.isBlockedByUser(), profile.isFollow(), profile.getHobbiesSectionIsEnabled(), information.copy(information.getAboutMe(), information.getAchievements(), information.getCovers(), information.getEvents(), information.getProfileExperienceViewEntity(), list, information.getProfileSkillInformationViewEntity(), information.getUpdatedAt()), profile.getProfilePersonalInformation()), value.currentShowingCoverIndex, value.maximumCoverIndex, value.doWeHaveCoverImages));
        return unit;
    }
}
