package events;

import ad.n_2;
import app.entity.DateFormatter;
import coroutine.core.a_2;
import app.coroutine2.c_2;

public final class GetEventDetailsContinuation extends c_2 {
    /**
     * L$0 to L$3, including a DateFormatter in L$3, keep values alive across suspensions in
     * getEventDetails.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public DateFormatter L$3;
    public int label;
    public Object result;
    public final EventClient this$0;

    public GetEventDetailsContinuation(EventClient eventClient, c_2 continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder; this continuation's saved fields carry the real
        // state.
        Object objGetEventDetails = this.this$0.getEventDetails(null, this);
        // The suspend marker is returned as is; any other value is wrapped in n_2.
        return objGetEventDetails == a_2.COROUTINE_SUSPENDED ? objGetEventDetails : new n_2(objGetEventDetails);
    }
}
