/*
 * State holder for a suspended CurrencyApiClient.checkStatus call. On resume it records the
 * delivered value and calls checkStatus again, passing only itself.
 */
package app.finance;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

// Resumes CurrencyApiClient.checkStatus after suspension.
public final class CheckStatusContinuation extends ContinuationImpl {
    public int label;
    public final CurrencyApiClient function;
    public Object result;

    public CheckStatusContinuation(final CurrencyApiClient function, final ContinuationImpl completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of label flags a resumption, and its lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        final Object checkStatus = this.function.checkStatus(this);
        if (checkStatus == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return checkStatus;
        }
        // Only a result that did not suspend reaches boxResult.
        return ad.KotlinKt.boxResult(checkStatus);
    }
}
