/*
 * Re-enters a suspended ApiRequestExecutor call: invokeSuspend stores the resumed result, sets the
 * sign bit of label and calls flow.call again with this continuation.
 */
package app.coroutines;

import kotlin.Result;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public ApiRequestExecutor current;

    public final ApiRequestExecutor flow;

    public ResultContinuation(ApiRequestExecutor flow, ContinuationImpl completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that this continuation is being resumed
        label |= Integer.MIN_VALUE;
        Object returned = flow.call(null, this);
        // A suspension marker is passed back unchanged; any other value goes through boxResult
        // first.
        return returned == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
                ? returned
                : ad.KotlinKt.boxResult(returned);
    }
}
