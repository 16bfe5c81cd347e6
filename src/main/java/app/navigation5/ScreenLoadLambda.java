/*
 * Is a restricted suspend block bound to an AwaitPointerEventScope receiver, and its body does
 * nothing but return Unit. invoke builds a fresh copy and runs it straight through, so it never
 * suspends and never touches pointer events.
 */
package app.navigation5;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import app.ui3.ResultUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenLoadLambda extends RestrictedSuspendLambda implements Function2<Object, Object, Object> {
    public ScreenLoadLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes arity 2, whatever arity the first instance got, and it ignores the
        // receiver.
        return new ScreenLoadLambda(2, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        // The receiver must be an AwaitPointerEventScope, or the cast throws ClassCastException
        // before the body runs.
        ScreenLoadLambda screenLoadLambda = (ScreenLoadLambda) create((AwaitPointerEventScope) receiver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        screenLoadLambda.invokeSuspend(unit);
        // Unit is returned whether the body completes or not, so callers see no suspension marker.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
