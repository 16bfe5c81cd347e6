/*
 * Carries the suspended state of EventClient.createEvent between resumptions; invokeSuspend
 * records the value it was resumed with, flags the label and re-enters createEvent with this
 * object as its continuation.
 */
package events;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateEventContinuation extends ContinuationImpl {
    public final EventClient this$0;
    public int label;
    public Object result;

    public CreateEventContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation lets createEvent find the flagged label and carry on from its
        // saved step.
        Object objCreateEvent = this.this$0.createEvent(null, null, null, null, null, false, null, null, null, 0, null, 0, null, null, null, null, null, this);
        return objCreateEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? objCreateEvent : ad.KotlinKt.boxResult(objCreateEvent);
    }
}
