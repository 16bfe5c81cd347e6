/*
 * Is a restricted suspend block for an AwaitPointerEventScope receiver whose body does nothing
 * beyond returning Unit. invoke creates a fresh copy through create and runs it immediately, so it
 * completes without suspending or reading any pointer input.
 */
package app.navigation5;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenSuspendLambda extends RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    public ScreenSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each new instance is given arity 2 regardless of the original constructor argument, and
        // the receiver is discarded.
        return new ScreenSuspendLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // A receiver of any other type makes this cast throw ClassCastException before the body
        // starts.
        ScreenSuspendLambda screenSuspendLambda = (ScreenSuspendLambda) create((AwaitPointerEventScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        screenSuspendLambda.invokeSuspend(unit);
        // The body's result is ignored, and invoke always returns Unit.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
