/*
 * Continuation for a suspending emit on a MappingCollector: on resume it records the value in
 * result, flags label and calls emit again with itself as the continuation.
 */
package app.config2;

import app.datastore.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvocation extends ContinuationImpl {
    public int label;
    public Object result;

    public final MappingCollector invoker;

    public SuspendInvocation(MappingCollector mappingCollector, Continuation $completion) {
        super($completion);
        this.invoker = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the top bit of label and keeps its lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.emit(null, this);
    }

}
