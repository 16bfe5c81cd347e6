package app.geo;

import ad.n_2;

import coroutine.core.a_2;

import app.coroutine2.c_2;

public final class SecondSuspendContinuation extends c_2 {
    public String helper;
    public Object result;
    public final BearerTokenRemoteSource outer;
    public int label;
    public String stringArgA;
    public BearerTokenRemoteSource savedSource;

    public SecondSuspendContinuation(BearerTokenRemoteSource bearerTokenRemoteSource, c_2 continuation) {
        super(continuation);
        this.outer = bearerTokenRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call. Only the continuation carries state into
        // updateProfile; both other arguments are null.
        this.label |= Integer.MIN_VALUE;
        obj = this.outer.updateProfile(null, null, this);
        // Suspension returns the marker unchanged.
        if (obj == a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new n_2(obj);
    }
}
