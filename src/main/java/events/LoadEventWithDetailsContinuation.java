package events;

import ad.n_2;
import coroutine.core.a_2;
import app.coroutine2.c_2;

public final class LoadEventWithDetailsContinuation extends c_2 {
    public final EventClient this$0;
    public int label;
    public Object result;

    public LoadEventWithDetailsContinuation(EventClient eventClient, c_2 continuation) {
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
        Object objLoadEventWithDetails = this.this$0.loadEventWithDetails(null, this);
        // The suspend marker is returned as is; any other value is wrapped in n_2.
        return objLoadEventWithDetails == a_2.COROUTINE_SUSPENDED ? objLoadEventWithDetails : new n_2(objLoadEventWithDetails);
    }
}
