/*
 * Holds the suspended state of EventClient.loadEventWithDetails between resumptions; invokeSuspend
 * records the resumed value, flags the label and calls loadEventWithDetails again with this
 * object.
 */
package events;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEventWithDetailsContinuation extends ContinuationImpl {
    public final EventClient this$0;
    /**
     * Step counter of loadEventWithDetails; with the sign bit set, label 3 reads as -2147483645.
     */
    public int label;
    public Object result;

    public LoadEventWithDetailsContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        Object objLoadEventWithDetails = this.this$0.loadEventWithDetails(null, this);
        return objLoadEventWithDetails == CoroutineSingletons.COROUTINE_SUSPENDED ? objLoadEventWithDetails : ad.KotlinKt.boxResult(objLoadEventWithDetails);
    }
}
