/*
 * Resume point for SuspendOperations.execute: each resume stores the result, sets state's top bit
 * and re-enters execute with a null argument and itself.
 */
package coroutine.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class SuspendInvokeContinuation extends ContinuationImpl {

    public final SuspendOperations source;
    public Object result;
    public int state;

    public SuspendInvokeContinuation(SuspendOperations source, ContinuationImpl continuation) {
        super(continuation);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= (1 << 31);
        final Object result2 = source.execute(null, this);
        // The suspension marker passes through unchanged; any other value is wrapped by
        // ad.KotlinKt.boxResult.
        return (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) ?
                result2 : ad.KotlinKt.boxResult(result2);
    }
}
