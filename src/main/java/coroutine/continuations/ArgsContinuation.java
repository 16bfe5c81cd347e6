/*
 * Resume point for SuspendOperations.executeNamed: each resume stores the result, sets state's top
 * bit and calls executeNamed with five nulls, false and itself.
 */
package coroutine.continuations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ArgsContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public SuspendOperations source;
    public final SuspendOperations function;

    public ArgsContinuation(SuspendOperations function, ContinuationImpl continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= (1 << 31);

        // The callee's return, suspension marker included, is handed back as-is without boxing.
        return function.executeNamed(
                null,
                null,
                null,
                null,
                null,
                false,
                this
        );
    }
}
