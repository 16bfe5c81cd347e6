package app.login;

import android.content.Context;
import android.net.Uri;
import app.core2.SerialAndImageUtils;
import profile3.CompleteProfileInformationState;
import app.ui3.AppUtilsKt;
import app.ui3.ResultUtils;
import java.io.File;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Compresses the image at uri into a cached file and records the outcome in the profile state.
 */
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
        // The body has no suspension points, so it runs to completion inside this call.
        LoadFileJob emailJob = (LoadFileJob) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = Unit.INSTANCE;
        emailJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        LoginViewModel viewModel2 = viewModel;
        CompleteProfileInformationState state = ((CompleteProfileInformationState) viewModel2.store.getValue());
        // Sets the first flag to true before compressing. Both outcomes below emit it as false
        // again.
        viewModel2.emit(CompleteProfileInformationState.copy(state, true, false, 0, null, null, null, null, false, null, null, null, null, null, 0, -1, 0, 0, 114686));
        // This call runs on whatever thread runs this job, since nothing here switches dispatcher.
        File value = SerialAndImageUtils.compressImageToCache(context, uri);
        // When no file comes back, the state gets resource 2131951855 and no image is stored.
        if (AppUtilsKt.isNull(value)) {
            // State is read again instead of reusing the earlier value, so the first emit is
            // included.
            CompleteProfileInformationState state2 = (CompleteProfileInformationState) viewModel2.store.getValue();
            viewModel2.emit(CompleteProfileInformationState.copy(state2, false, false, 0, null, null, null, null, false, null, null, null, null, null, 0, 2131951855, 0, 0, 114684));
        } else {
            CompleteProfileInformationState state3 = (CompleteProfileInformationState) viewModel2.store.getValue();
            // On success both the file Uri and the File itself are stored in one emit.
            viewModel2.emit(CompleteProfileInformationState.copy(state3, false, false, 0, Uri.fromFile(value), value, null, null, false, null, null, null, null, null, 0, 0, 0, 0, 131044));
        }
        return Unit.INSTANCE;
    }
}
