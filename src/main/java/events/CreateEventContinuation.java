package events;

import ad.n_2;
import coroutine.core.a_2;
import app.coroutine2.c_2;

public final class CreateEventContinuation extends c_2 {
    public final EventClient this$0;
    public int label;
    public Object result;

    public CreateEventContinuation(EventClient eventClient, c_2 continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // Every argument but this continuation is null, false or 0, so resuming relies on state
        // this object carries.
        Object objCreateEvent = this.this$0.createEvent(null, null, null, null, null, false, null, null, null, 0, null, 0, null, null, null, null, null, this);
        // The suspend marker is returned as is; any other value is wrapped in n_2.
        return objCreateEvent == a_2.COROUTINE_SUSPENDED ? objCreateEvent : new n_2(objCreateEvent);
    }
}
