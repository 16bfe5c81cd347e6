/*
 * Continuation used by CartRepositoryImpl.addOrderNote; invokeSuspend records the resumed value
 * and re-enters addOrderNote with null as its first argument and this object as the continuation.
 */
package app.fetch;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddOrderNoteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CartRepositoryImpl repository;

    public AddOrderNoteContinuation(CartRepositoryImpl cartRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.addOrderNote(null, this);
        // COROUTINE_SUSPENDED is handed back as-is so the caller also suspends; any other value
        // goes through boxResult.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ad.KotlinKt.boxResult(value);
    }
}
