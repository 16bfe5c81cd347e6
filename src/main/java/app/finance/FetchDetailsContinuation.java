/*
 * Resume frame for CurrencyApiClient.fetchDetails that keeps the client, a step label and the last
 * resumed value. invokeSuspend calls fetchDetails with null plus itself.
 */
package app.finance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

// Resumes CurrencyApiClient.fetchDetails after suspension.
public final class FetchDetailsContinuation extends ContinuationImpl {
    public int label;
    public final CurrencyApiClient function;
    public Object result;

    public FetchDetailsContinuation(final CurrencyApiClient function, final ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of label without changing the lower bits.
        this.label |= Integer.MIN_VALUE;
        final Object fetchDetails = this.function.fetchDetails(null, this);
        // A reference comparison against the suspension marker decides between passing the marker
        // on and boxing the value.
        if (fetchDetails == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchDetails;
        }
        return ad.KotlinKt.boxResult(fetchDetails);
    }
}
