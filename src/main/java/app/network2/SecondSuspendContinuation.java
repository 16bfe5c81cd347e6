/*
 * Continuation state for CardRepository.submitCardDetails. It stores the result and then calls
 * submitCardDetails again, passing itself.
 */
package app.network2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CardRepository this$0;

    public SecondSuspendContinuation(CardRepository cardRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cardRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Calls again with null for the four leading arguments and this continuation last; label
        // had its sign bit set just before.
        Object objSubmitCardDetails = this.this$0.submitCardDetails(null, null, null, null, this);
        // The suspended marker is returned as is; other values go through ad.KotlinKt.boxResult.
        return objSubmitCardDetails == CoroutineSingletons.COROUTINE_SUSPENDED ? objSubmitCardDetails : ad.KotlinKt.boxResult(objSubmitCardDetails);
    }
}
