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
 * Writes email into the profile state held by viewModel.
 */
public final class SetEmailJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final String email;


    public SetEmailJob(LoginViewModel viewModel2, String s, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel2;
        email = s;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetEmailJob(viewModel, email, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body has no suspension points, so it runs to completion inside this call.
        SetEmailJob emailJob = (SetEmailJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        emailJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        LoginViewModel titleJob = viewModel;
        // Reads the latest state so that the copy below keeps every field this job does not set.
        CompleteProfileInformationState state = (CompleteProfileInformationState) titleJob.store.getValue();
        // The final int argument goes with which arguments are passed. Change them together when
        // adding or moving a field.
        titleJob.emit(state.copy(state.getPhotoUploadingLoading(), state.getSubmitLoading(), state.getPhotoId(), state.getPhotoURI(), state.getCompressedProfilePicture(), state.getEnteredEmail(), state.getIncomingProviderId(), state.getUsernameIsValid(), state.getFirstnameEditText(), email, state.getUsernameEditText(), state.getPasswordEditText(), state.getReEnterPasswordEditText(), state.getUsernameMessage(), state.getPhotoUploadingErrorMessage(), -1, state.getReEnterPasswordMessage()));
        return Unit.INSTANCE;
    }
}
