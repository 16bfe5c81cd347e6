package events;

import ad.n_2;
import coroutine.core.a_2;
import app.coroutine2.c_2;

public final class GetEventAttendeesContinuation extends c_2 {
    public final EventClient this$0;
    public int label;
    public Object result;

    public GetEventAttendeesContinuation(EventClient eventClient, c_2 continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is meaningful here; the null argument is not where resumption
        // gets its state.
        Object objGetEventAttendees = this.this$0.getEventAttendees(null, this);
        // The suspend marker passes through unwrapped; any other value is wrapped in n_2.
        return objGetEventAttendees == a_2.COROUTINE_SUSPENDED ? objGetEventAttendees : new n_2(objGetEventAttendees);
    }
}
