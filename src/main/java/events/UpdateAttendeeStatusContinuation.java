package events;

import ad.n_2;
import coroutine.core.a_2;
import app.coroutine2.c_2;

public final class UpdateAttendeeStatusContinuation extends c_2 {
    public final EventClient this$0;
    public int label;
    public Object result;

    public UpdateAttendeeStatusContinuation(EventClient eventClient, c_2 continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // All three leading arguments are null, so resuming depends on this continuation's label
        // and result.
        Object objUpdateAttendeeStatus = this.this$0.updateAttendeeStatus(null, null, null, this);
        // The suspend marker is returned as is; any other value is wrapped in n_2.
        return objUpdateAttendeeStatus == a_2.COROUTINE_SUSPENDED ? objUpdateAttendeeStatus : new n_2(objUpdateAttendeeStatus);
    }
}
