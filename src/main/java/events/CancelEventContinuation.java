package events;

import ad.n_2;
import coroutine.core.a_2;
import app.coroutine2.c_2;

public final class CancelEventContinuation extends c_2 {
    public final EventClient this$0;
    public int label;
    public Object result;

    public CancelEventContinuation(EventClient eventClient, c_2 continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        // The only real argument is this continuation; state for resuming lives in label and
        // result.
        Object objCancelEvent = this.this$0.cancelEvent(null, this);
        // The suspend marker passes through unwrapped; any other value is wrapped in n_2.
        return objCancelEvent == a_2.COROUTINE_SUSPENDED ? objCancelEvent : new n_2(objCancelEvent);
    }
}
