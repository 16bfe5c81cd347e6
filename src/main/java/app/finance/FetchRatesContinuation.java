/*
 * Continuation for CurrencyApiClient.fetchRates that records the resumed value and re-enters
 * fetchRates with a null first argument and itself as the continuation.
 */
package app.finance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

// Resumes CurrencyApiClient.fetchRates after suspension.
public final class FetchRatesContinuation extends ContinuationImpl {
    public int label;
    public final CurrencyApiClient function;
    public Object result;

    public FetchRatesContinuation(final CurrencyApiClient function, final ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE flags resumption in the sign bit, and the lower label bits
        // survive.
        this.label |= Integer.MIN_VALUE;
        final Object fetchRates = this.function.fetchRates(null, this);
        if (fetchRates == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // The suspension marker is passed back without boxing.
            return fetchRates;
        }
        return ad.KotlinKt.boxResult(fetchRates);
    }
}
