package app.fetch;

import ad.Result;

import coroutine.core.CoroutineSingletons;

import app.coroutine2.ContinuationImpl;

public final class SetDeliverySlotContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CartRepositoryImpl repository;

    public SetDeliverySlotContinuation(CartRepositoryImpl cartRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.repository = cartRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags this call to setDeliverySlot as a resume.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.setDeliverySlot(null, this);
        // Only a finished value becomes a Result; the suspension marker goes back unwrapped.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Result(value);
    }
}
