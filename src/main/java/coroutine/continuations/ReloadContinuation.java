/*
 * Resume point for SuspendOperations.executeFlagged that also carries six mutable slots the callee
 * can fill and read back through this object between resumes. Each resume stores the result, sets
 * state's top bit and re-enters executeFlagged with five nulls, false and itself.
 */
package coroutine.continuations;

import config.ConfigHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import parcelables.ParcelableHolder;
import parcelables.ParcelableItem;
import parcelables.ParcelableList;

public final class ReloadContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SuspendOperations function;

    public ParcelableHolder parcelableHolder;
    public SuspendOperations suspendFunction;
    public boolean buildTypeFlag;
    public ParcelableList parcelableList;
    public ConfigHolder configHolder;
    public ParcelableItem parcelableItem;

    public ReloadContinuation(SuspendOperations function, ContinuationImpl continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= (1 << 31);

        // The callee's return is handed back unboxed.
        return function.executeFlagged(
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
