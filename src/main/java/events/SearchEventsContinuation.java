package events;

import ad.n_2;
import coroutine.core.a_2;
import app.coroutine2.c_2;

public final class SearchEventsContinuation extends c_2 {
    public final EventClient this$0;
    public int label;
    public Object result;

    public SearchEventsContinuation(EventClient eventClient, c_2 continuation) {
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
        Object objSearchEvents = this.this$0.searchEvents(null, null, null, this);
        // The suspend marker passes through unwrapped; any other value is wrapped in n_2.
        return objSearchEvents == a_2.COROUTINE_SUSPENDED ? objSearchEvents : new n_2(objSearchEvents);
    }
}
