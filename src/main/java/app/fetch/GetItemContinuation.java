/*
 * Continuation for CartRepositoryImpl.getItem: it stores the resumed result, marks the label and
 * calls getItem again with null and itself.
 */
package app.fetch;

import kotlin.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetItemContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CartRepositoryImpl repository;

    public GetItemContinuation(CartRepositoryImpl cartRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.getItem(null, this);
        // The suspension marker is returned unchanged so suspension propagates; any other value
        // passes through boxResult.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ad.KotlinKt.boxResult(value);
    }
}
