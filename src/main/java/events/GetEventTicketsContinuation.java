package events;

import ad.n_2;
import coroutine.core.a_2;
import app.coroutine2.c_2;

public final class GetEventTicketsContinuation extends c_2 {
    public final EventClient this$0;
    public int label;
    public Object result;

    public GetEventTicketsContinuation(EventClient eventClient, c_2 continuation) {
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
        Object objGetEventTickets = this.this$0.getEventTickets(null, this);
        // The suspend marker passes through unwrapped; any other value is wrapped in n_2.
        return objGetEventTickets == a_2.COROUTINE_SUSPENDED ? objGetEventTickets : new n_2(objGetEventTickets);
    }
}
