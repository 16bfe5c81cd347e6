/*
 * Keeps the suspended state of EventClient.fetchAllEvents, including two extra slots;
 * invokeSuspend stores the resumed value, flags the label and calls fetchAllEvents again with this
 * object.
 */
package events;

import kotlin.Result;
import app.credentials3.CredentialHelper;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAllEventsContinuation extends ContinuationImpl {
    /**
     * Slots L$0 and L$1, the second typed CredentialHelper, are only declared here; this class
     * never writes them.
     */
    public Object L$0;
    public CredentialHelper L$1;
    public int label;
    public Object result;
    public final EventClient this$0;

    public FetchAllEventsContinuation(EventClient eventClient, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed so the suspend function reuses it.
        this.label |= Integer.MIN_VALUE;
        Object objFetchAllEvents = this.this$0.fetchAllEvents(this);
        return objFetchAllEvents == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchAllEvents : ad.KotlinKt.boxResult(objFetchAllEvents);
    }
}
