/*
 * Holds the suspended state of EventClient.getEventDetails, with four extra slots; invokeSuspend
 * saves the resumed value, flags the label and calls getEventDetails again with itself as
 * continuation.
 */
package events;

import kotlin.Result;
import app.entity.DateFormatter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetEventDetailsContinuation extends ContinuationImpl {
    /**
     * L$0 to L$3 are only declared here and never written by this class; L$3 is typed
     * DateFormatter.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public DateFormatter L$3;
    public int label;
    public Object result;
    public final EventClient this$0;

    public GetEventDetailsContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        Object objGetEventDetails = this.this$0.getEventDetails(null, this);
        return objGetEventDetails == CoroutineSingletons.COROUTINE_SUSPENDED ? objGetEventDetails : ad.KotlinKt.boxResult(objGetEventDetails);
    }
}
