package app.finance;

import app.coroutine2.ContinuationImpl;
import coroutine.core.CoroutineSingletons;
import result.Result;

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
        // The sign bit tells checkStatus it is being resumed, so it continues from label and
        // result.
        this.label |= Integer.MIN_VALUE;
        final Object checkStatus = this.function.checkStatus(this);
        if (checkStatus == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return checkStatus;
        }
        // A direct value is boxed in Result; the suspended marker returns unboxed.
        return new Result(checkStatus);
    }
}
