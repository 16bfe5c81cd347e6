/*
 * Holds the suspended state of EventClient.searchEvents; resuming stores the value, flags the
 * label and calls searchEvents again with three null arguments and this continuation.
 */
package events;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchEventsContinuation extends ContinuationImpl {
    public final EventClient this$0;
    public int label;
    public Object result;

    public SearchEventsContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        Object objSearchEvents = this.this$0.searchEvents(null, null, null, this);
        // The suspension marker goes back unchanged; any other result is passed to boxResult
        // before returning.
        return objSearchEvents == CoroutineSingletons.COROUTINE_SUSPENDED ? objSearchEvents : ad.KotlinKt.boxResult(objSearchEvents);
    }
}
