/*
 * Holds the resume state for BearerTokenRemoteSource.updateProfile, including a saved string
 * argument and source. Resuming stores the result and re-enters updateProfile with this
 * continuation, passing the suspension marker through or boxing the final value.
 */
package app.geo;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondSuspendContinuation extends ContinuationImpl {
    public String helper;
    public Object result;
    public final BearerTokenRemoteSource outer;
    public int label;
    public String stringArgA;
    public BearerTokenRemoteSource savedSource;

    public SecondSuspendContinuation(BearerTokenRemoteSource bearerTokenRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bearerTokenRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set on label just before this call marks it as a resumption.
        obj = this.outer.updateProfile(null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return ad.KotlinKt.boxResult(obj);
    }
}
