/*
 * Continuation for a suspended call to MappingCollector.emit: on resume it records the result,
 * flags label, and calls emit again on target with a null value and itself.
 */
package app.continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import app.datastore.MappingCollector;

public final class SuspendStep extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector target;

    public SuspendStep(MappingCollector target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in the sign bit leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        // Re-invoke emit with this continuation to resume suspended function
        return target.emit(null, this);
    }
}
