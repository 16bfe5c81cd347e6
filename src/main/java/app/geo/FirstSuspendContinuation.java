package app.geo;

import ad.n_2;

import coroutine.core.a_2;

import app.coroutine2.c_2;

public final class FirstSuspendContinuation extends c_2 {
    public String helper;
    public BearerTokenRemoteSource savedSource;
    public Object result;
    public final BearerTokenRemoteSource outer;
    public int label;

    public FirstSuspendContinuation(BearerTokenRemoteSource bearerTokenRemoteSource, c_2 continuation) {
        super(continuation);
        this.outer = bearerTokenRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks a resumed call, not a fresh one.
        this.label |= Integer.MIN_VALUE;
        obj = this.outer.getProfile(null, this);
        // The suspend marker is returned as is; any other result is wrapped in n_2.
        if (obj == a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new n_2(obj);
    }
}
