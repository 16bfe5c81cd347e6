/*
 * Suspended-call frame for CurrencyApiClient.fetchByKey. Resuming stores the result, flags label,
 * and calls fetchByKey again with a null first argument and this continuation.
 */
package app.finance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

// Resumes CurrencyApiClient.fetchByKey after suspension.
public final class FetchByKeyContinuation extends ContinuationImpl {
    public int label;
    public final CurrencyApiClient function;
    public Object result;

    public FetchByKeyContinuation(final CurrencyApiClient function, final ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        final Object fetchByKey = this.function.fetchByKey(null, this);
        // If fetchByKey suspends again, the marker is returned unchanged; any other value is
        // passed through ad.KotlinKt.boxResult.
        if (fetchByKey == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchByKey;
        }
        return ad.KotlinKt.boxResult(fetchByKey);
    }
}
