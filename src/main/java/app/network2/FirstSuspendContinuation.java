/*
 * Continuation state for CardRepository.fetchCardInfo. It holds the last result and a label, and
 * when resumed it calls fetchCardInfo again, passing itself.
 */
package app.network2;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CardRepository this$0;

    public FirstSuspendContinuation(CardRepository cardRepository, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cardRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resumed before fetchCardInfo is
        // entered again.
        this.label |= Integer.MIN_VALUE;
        Object objFetchCardInfo = this.this$0.fetchCardInfo(this);
        // The suspended marker passes through unchanged; any other value goes through
        // ad.KotlinKt.boxResult.
        return objFetchCardInfo == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchCardInfo : ad.KotlinKt.boxResult(objFetchCardInfo);
    }
}
