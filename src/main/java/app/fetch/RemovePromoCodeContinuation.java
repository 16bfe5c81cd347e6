/*
 * Continuation for CartRepositoryImpl.removePromoCode: resuming saves the result, flags the label
 * and re-enters removePromoCode with null as its first argument and itself.
 */
package app.fetch;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemovePromoCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CartRepositoryImpl repository;

    public RemovePromoCodeContinuation(CartRepositoryImpl cartRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.removePromoCode(null, this);
        // COROUTINE_SUSPENDED goes back untouched to the caller; a completed value is passed
        // through boxResult first.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ad.KotlinKt.boxResult(value);
    }
}
