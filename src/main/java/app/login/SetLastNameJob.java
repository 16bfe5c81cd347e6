/*
 * Besides storing lastName, each run resets the full-name message to -1 and carries every other
 * field over from the state current at that moment. create returns a fresh instance holding the
 * same view model and lastName with the new continuation. invoke goes through create and runs the
 * body once with Unit, and the body never suspends.
 */
package app.login;

import profile3.CompleteProfileInformationState;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Writes the last name into the profile state held by viewModel.
 */
public final class SetLastNameJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final String lastName;


    public SetLastNameJob(LoginViewModel viewModel2, String s, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel2;
        lastName = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetLastNameJob(viewModel, lastName, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetLastNameJob lastNameJob = (SetLastNameJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        lastNameJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown before any state change.
        ResultUtils.throwOnFailure(obj);
        CompleteProfileInformationState state = (CompleteProfileInformationState) viewModel.store.getValue();
        // lastName fills the tenth copy argument and -1 the sixteenth. Swapping it with the
        // firstname slot just before it would still compile, since both are strings, but would
        // update the wrong field.
        viewModel.emit(state.copy(state.getPhotoUploadingLoading(), state.getSubmitLoading(), state.getPhotoId(), state.getPhotoURI(), state.getCompressedProfilePicture(), state.getEnteredEmail(), state.getIncomingProviderId(), state.getUsernameIsValid(), state.getFirstnameEditText(), lastName, state.getUsernameEditText(), state.getPasswordEditText(), state.getReEnterPasswordEditText(), state.getUsernameMessage(), state.getPhotoUploadingErrorMessage(), -1, state.getReEnterPasswordMessage()));
        return Unit.INSTANCE;
    }
}
