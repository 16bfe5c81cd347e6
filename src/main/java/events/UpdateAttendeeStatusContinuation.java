/*
 * Holds the suspended state of EventClient.updateAttendeeStatus; invokeSuspend saves the resumed
 * value, flags the label and calls updateAttendeeStatus again with this object as its
 * continuation.
 */
package events;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateAttendeeStatusContinuation extends ContinuationImpl {
    public final EventClient this$0;
    public int label;
    public Object result;

    public UpdateAttendeeStatusContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        Object objUpdateAttendeeStatus = this.this$0.updateAttendeeStatus(null, null, null, this);
        // Returns COROUTINE_SUSPENDED as is so the caller keeps waiting; a finished value comes
        // back through boxResult.
        return objUpdateAttendeeStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateAttendeeStatus : ad.KotlinKt.boxResult(objUpdateAttendeeStatus);
    }
}
