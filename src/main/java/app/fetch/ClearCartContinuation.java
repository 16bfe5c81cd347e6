/*
 * Continuation for CartRepositoryImpl.clearCart: resuming stores the result, sets the sign bit of
 * label and calls clearCart again.
 */
package app.fetch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClearCartContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CartRepositoryImpl repository;

    public ClearCartContinuation(CartRepositoryImpl cartRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // clearCart's return value, suspension marker included, is returned directly without going
        // through boxResult.
        return this.repository.clearCart(this);
    }
}
