/*
 * Kotlin suspend lambda of arity two that wraps a Function1 block. invoke builds a fresh copy
 * through create and starts it with Unit.
 */
package app.orientation;

import kotlin.NoWhenBranchMatchedException;

import U4.E5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContinuationLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Continuation continuation;
    public final Function1 block;

    public ContinuationLambda(Function1 block, Continuation continuation) {
        // Arity 2 is passed to SuspendLambda to match the two parameters of invoke. The
        // continuation field is left unset here and only create fills it.
        super(2, continuation);
        this.block = block;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ContinuationLambda lambda = new ContinuationLambda(block, continuation);
        // The first argument of create becomes the continuation field. Through invoke that
        // argument is always (Void) null, and block is shared between the copy and this instance.
        lambda.continuation = (Continuation) object;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only a null first argument is accepted; any other value throws ClassCastException before
        // a copy is made.
        if (!(p1 == null)) {
            throw new ClassCastException();
        }
        return ((ContinuationLambda) this.create((Void) null, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        E5.d(result);
        if (continuation == null) {
            throw new NoWhenBranchMatchedException();
        }
        throw new ClassCastException();
    }
}
