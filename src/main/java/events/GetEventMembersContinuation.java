/*
 * Saves the suspended state of EventClient.getEventMembers; invokeSuspend keeps the resumed value
 * in result, flags the label and calls getEventMembers again, which then either suspends once more
 * or finishes.
 */
package events;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetEventMembersContinuation extends ContinuationImpl {
    public final EventClient this$0;
    public int label;
    public Object result;

    public GetEventMembersContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        Object objGetEventMembers = this.this$0.getEventMembers(null, this);
        // Only the COROUTINE_SUSPENDED marker is returned unchanged; a finished value is passed
        // through boxResult.
        return objGetEventMembers == CoroutineSingletons.COROUTINE_SUSPENDED ? objGetEventMembers : ad.KotlinKt.boxResult(objGetEventMembers);
    }
}
