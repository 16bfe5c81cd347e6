/*
 * Coroutine body that compresses the image at uri into the cache and records the outcome in the
 * login view model's profile state. It first emits a copy with the photo-uploading flag raised,
 * then compresses, then emits a second copy with both loading flags lowered. A null file stores an
 * error resource id; otherwise it stores the file and a file Uri for it. Each emit copies a fresh
 * read of store, so other fields changed between steps are kept.
 */
package app.login;

import android.content.Context;
import android.net.Uri;
import app.core2.SerialAndImageUtils;
import profile3.CompleteProfileInformationState;
import app.ui3.UserListMappersKt;
import app.ui3.ResultUtils;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadFileJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel viewModel;
    public final Context context;
    public final Uri uri;


    public LoadFileJob(LoginViewModel viewModel2, Context context2, Uri uri2, Continuation continuation) {
        super(2, continuation);
        viewModel = viewModel2;
        context = context2;
        uri = uri2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadFileJob(viewModel, context, uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadFileJob emailJob = (LoadFileJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        emailJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before the loading state is shown.
        ResultUtils.throwOnFailure(obj);
        LoginViewModel viewModel2 = viewModel;
        CompleteProfileInformationState state = ((CompleteProfileInformationState) viewModel2.store.getValue());
        // The first argument (photo-uploading flag) becomes true and the fifteenth (upload error)
        // becomes -1, so the in-progress state is published before compression starts.
        viewModel2.emit(state.copy(true, state.getSubmitLoading(), state.getPhotoId(), state.getPhotoURI(), state.getCompressedProfilePicture(), state.getEnteredEmail(), state.getIncomingProviderId(), state.getUsernameIsValid(), state.getFirstnameEditText(), state.getLastnameEditText(), state.getUsernameEditText(), state.getPasswordEditText(), state.getReEnterPasswordEditText(), state.getUsernameMessage(), -1, state.getFullNameMessage(), state.getReEnterPasswordMessage()));
        File value = SerialAndImageUtils.compressImageToCache(context, uri);
        // Either branch lowers both loading flags; only what is stored for the photo differs.
        if (UserListMappersKt.isNull(value)) {
            CompleteProfileInformationState state2 = (CompleteProfileInformationState) viewModel2.store.getValue();
            // Photo id, URI and compressed file stay as they were, and a fixed resource id is
            // stored as the upload error.
            viewModel2.emit(state2.copy(false, false, state2.getPhotoId(), state2.getPhotoURI(), state2.getCompressedProfilePicture(), state2.getEnteredEmail(), state2.getIncomingProviderId(), state2.getUsernameIsValid(), state2.getFirstnameEditText(), state2.getLastnameEditText(), state2.getUsernameEditText(), state2.getPasswordEditText(), state2.getReEnterPasswordEditText(), state2.getUsernameMessage(), 2131951855, state2.getFullNameMessage(), state2.getReEnterPasswordMessage()));
        } else {
            CompleteProfileInformationState state3 = (CompleteProfileInformationState) viewModel2.store.getValue();
            // The URI slot gets a file Uri for the compressed file and the next slot the file
            // itself; the error slot keeps what the state holds.
            viewModel2.emit(state3.copy(false, false, state3.getPhotoId(), Uri.fromFile(value), value, state3.getEnteredEmail(), state3.getIncomingProviderId(), state3.getUsernameIsValid(), state3.getFirstnameEditText(), state3.getLastnameEditText(), state3.getUsernameEditText(), state3.getPasswordEditText(), state3.getReEnterPasswordEditText(), state3.getUsernameMessage(), state3.getPhotoUploadingErrorMessage(), state3.getFullNameMessage(), state3.getReEnterPasswordMessage()));
        }
        return Unit.INSTANCE;
    }
}
