/*
 * Holds the resume state for BearerTokenRemoteSource.getProfile. On resumption it stores the
 * incoming result and calls getProfile again with this continuation, returning the suspension
 * marker if it suspends again or the boxed result otherwise.
 */
package app.geo;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstSuspendContinuation extends ContinuationImpl {
    public String helper;
    public BearerTokenRemoteSource savedSource;
    public Object result;
    public final BearerTokenRemoteSource outer;
    public int label;

    public FirstSuspendContinuation(BearerTokenRemoteSource bearerTokenRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bearerTokenRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        obj = this.outer.getProfile(null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return ad.KotlinKt.boxResult(obj);
    }
}
