/*
 * Frame for a suspended CurrencyApiClient.checkPair call. It holds the client, a resume label and
 * the value delivered on resume, and it re-enters checkPair with itself.
 */
package app.finance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

// Resumes CurrencyApiClient.checkPair after suspension.
public final class CheckPairContinuation extends ContinuationImpl {
    public int label;
    public final CurrencyApiClient function;
    public Object result;

    public CheckPairContinuation(final CurrencyApiClient function, final ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and keeps the label's lower bits.
        this.label |= Integer.MIN_VALUE;
        final Object checkPair = this.function.checkPair(null, null, this);
        // The suspension marker is returned without boxing.
        if (checkPair == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return checkPair;
        }
        return ad.KotlinKt.boxResult(checkPair);
    }
}
