/*
 * Continuation for CartRepositoryImpl.checkout, which takes no argument besides it; resuming
 * stores the result and calls checkout again with this object.
 */
package app.fetch;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckoutContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CartRepositoryImpl repository;

    public CheckoutContinuation(CartRepositoryImpl cartRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.checkout(this);
        // Only a non-suspended result is passed to boxResult; the suspension marker goes back
        // unchanged.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ad.KotlinKt.boxResult(value);
    }
}
