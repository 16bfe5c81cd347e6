/*
 * Coroutine body that writes primary into the entered-email field and secondary into the
 * incoming-provider-id field of the login view model's profile state. Unlike the single-field
 * jobs, it resets no message: every other field, including messages and loading flags, is carried
 * over. create builds a new instance with the same view model and both strings for the given
 * continuation. invoke runs that instance once with Unit, and the body never suspends.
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

public final class SetTwoFieldsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final String primary;
    public final String secondary;


    public SetTwoFieldsJob(LoginViewModel viewModel2, String s, String str, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel2;
        primary = s;
        secondary = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTwoFieldsJob(viewModel, primary, secondary, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetTwoFieldsJob emailJob = (SetTwoFieldsJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        emailJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resume value is rethrown before the state is read.
        ResultUtils.throwOnFailure(obj);
        LoginViewModel titleJob = viewModel;
        CompleteProfileInformationState state = (CompleteProfileInformationState) titleJob.store.getValue();
        // primary and secondary are the sixth and seventh copy arguments; because they are
        // adjacent strings, swapping them here would still compile and store each in the other's
        // field.
        titleJob.emit(state.copy(state.getPhotoUploadingLoading(), state.getSubmitLoading(), state.getPhotoId(), state.getPhotoURI(), state.getCompressedProfilePicture(), primary, secondary, state.getUsernameIsValid(), state.getFirstnameEditText(), state.getLastnameEditText(), state.getUsernameEditText(), state.getPasswordEditText(), state.getReEnterPasswordEditText(), state.getUsernameMessage(), state.getPhotoUploadingErrorMessage(), state.getFullNameMessage(), state.getReEnterPasswordMessage()));
        return Unit.INSTANCE;
    }
}
