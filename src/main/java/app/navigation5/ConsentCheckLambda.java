/*
 * Is a coroutine body that reads the first MutableState's value as a PhotoViewerViewEntity. When
 * AppUtilsKt.isNull returns false for that value, it writes true into the second MutableState. It
 * never writes false, so it can raise the flag but never lower it. Each run goes straight through
 * without suspending.
 */
package app.navigation5;

import androidx.compose.runtime.MutableState;
import app.photo.PhotoViewerViewEntity;
import app.ui3.AppUtilsKt;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConsentCheckLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $firstStepStatus;
    public final MutableState $finalValidationStatusEmitter;

    public ConsentCheckLambda(MutableState firstStepStatus, MutableState finalValidationStatusEmitter, Continuation continuation) {
        // Arity 2 matches the two arguments of Function2: a receiver and a continuation.
        super(2, continuation);
        this.$firstStepStatus = firstStepStatus;
        this.$finalValidationStatusEmitter = finalValidationStatusEmitter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance sharing the same two state holders. The receiver
        // argument is dropped because the body never uses it.
        return new ConsentCheckLambda(this.$firstStepStatus, this.$finalValidationStatusEmitter, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The receiver must be a CoroutineScope, otherwise the cast throws ClassCastException
        // before any state is read.
        ConsentCheckLambda consentCheckLambda = (ConsentCheckLambda) create((CoroutineScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously here, and invoke returns Unit whatever the body returns.
        consentCheckLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The cast makes a value of another type in the first state fail with ClassCastException.
        if (!AppUtilsKt.isNull((PhotoViewerViewEntity) this.$firstStepStatus.getValue())) {
            this.$finalValidationStatusEmitter.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
