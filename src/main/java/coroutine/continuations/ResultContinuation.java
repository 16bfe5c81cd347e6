/*
 * Resume point for SuspendOperations.executeDefault: each resume stores the result, sets state's
 * top bit and re-enters executeDefault with itself, returning its value unboxed.
 */
package coroutine.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SuspendOperations function;

    public ResultContinuation(SuspendOperations function, ContinuationImpl continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= (1 << 31);
        return function.executeDefault(this);
    }
}
