/*
 * Resume state for BearerTokenRemoteSource.updateSkills that keeps no saved arguments, only the
 * result and label. On resumption it re-enters updateSkills with this continuation, returning the
 * suspension marker unchanged or the boxed result.
 */
package app.geo;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThirdSuspendContinuation extends ContinuationImpl {
    public Object result;
    public final BearerTokenRemoteSource outer;
    public int label;

    public ThirdSuspendContinuation(BearerTokenRemoteSource bearerTokenRemoteSource, ContinuationImpl continuation) {
        super(continuation);
        this.outer = bearerTokenRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        obj = this.outer.updateSkills(null, null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // Reached only when updateSkills completed without suspending again.
        return ad.KotlinKt.boxResult(obj);
    }
}
