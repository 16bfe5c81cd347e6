/*
 * Continuation object for CurrencyApiClient.fetchAll. invokeSuspend saves the incoming result,
 * marks label, and runs fetchAll again with this frame as its only argument.
 */
package app.finance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

// Resumes CurrencyApiClient.fetchAll after suspension.
public final class FetchAllContinuation extends ContinuationImpl {
    public int label;
    public final CurrencyApiClient function;
    public Object result;

    public FetchAllContinuation(final CurrencyApiClient function, final ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Integer.MIN_VALUE has only the sign bit set, so this OR leaves the step number in the
        // low bits.
        this.label |= Integer.MIN_VALUE;
        final Object fetchAll = this.function.fetchAll(this);
        if (fetchAll == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchAll;
        }
        return ad.KotlinKt.boxResult(fetchAll);
    }
}
