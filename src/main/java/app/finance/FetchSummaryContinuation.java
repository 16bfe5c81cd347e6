/*
 * Resume state for CurrencyApiClient.fetchSummary: the client reference, a label and the delivered
 * result. invokeSuspend calls fetchSummary again on this frame.
 */
package app.finance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

// Resumes CurrencyApiClient.fetchSummary after suspension.
public final class FetchSummaryContinuation extends ContinuationImpl {
    public int label;
    public final CurrencyApiClient function;
    public Object result;

    public FetchSummaryContinuation(final CurrencyApiClient function, final ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Only the sign bit is added, so any step number in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        final Object fetchSummary = this.function.fetchSummary(this);
        if (fetchSummary == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // The suspension marker is returned as is, without boxing.
            return fetchSummary;
        }
        return ad.KotlinKt.boxResult(fetchSummary);
    }
}
