/*
 * Keeps the suspended state of EventClient.deleteEvent; resuming stores the value in result, marks
 * the label and calls deleteEvent again, returning the suspension marker unchanged or the finished
 * value after boxResult.
 */
package events;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteEventContinuation extends ContinuationImpl {
    public final EventClient this$0;
    public int label;
    /**
     * Holds the value passed to invokeSuspend, kept for the resumed deleteEvent call.
     */
    public Object result;

    public DeleteEventContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        Object objDeleteEvent = this.this$0.deleteEvent(null, this);
        return objDeleteEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? objDeleteEvent : ad.KotlinKt.boxResult(objDeleteEvent);
    }
}
