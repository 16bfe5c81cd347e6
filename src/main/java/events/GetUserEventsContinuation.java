/*
 * Holds the suspended state of EventClient.getUserEvents; invokeSuspend stores what the coroutine
 * was resumed with, flags the label and calls getUserEvents again using this continuation.
 */
package events;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUserEventsContinuation extends ContinuationImpl {
    public final EventClient this$0;
    public int label;
    public Object result;

    public GetUserEventsContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        Object objGetUserEvents = this.this$0.getUserEvents(null, this);
        // Returns the suspension marker unchanged so the caller stays suspended, otherwise the
        // value after boxResult.
        return objGetUserEvents == CoroutineSingletons.COROUTINE_SUSPENDED ? objGetUserEvents : ad.KotlinKt.boxResult(objGetUserEvents);
    }
}
