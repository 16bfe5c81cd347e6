/*
 * Resumable state for CartRepositoryImpl.addItem: it stores the resumed result and a label, then
 * calls addItem again with itself as the continuation.
 */
package app.fetch;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AddItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CartRepositoryImpl repository;

    public AddItemContinuation(CartRepositoryImpl cartRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the low bits are kept, so a label of 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.addItem(null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ad.KotlinKt.boxResult(value);
    }
}
