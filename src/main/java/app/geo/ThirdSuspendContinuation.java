package app.geo;

import ad.n_2;

import coroutine.core.a_2;

import app.coroutine2.c_2;

public final class ThirdSuspendContinuation extends c_2 {
    public Object result;
    public final BearerTokenRemoteSource outer;
    public int label;

    public ThirdSuspendContinuation(BearerTokenRemoteSource bearerTokenRemoteSource, c_2 continuation) {
        super(continuation);
        this.outer = bearerTokenRemoteSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Same resume flag as the other continuations; updateSkills gets three null arguments and
        // this object.
        this.label |= Integer.MIN_VALUE;
        obj = this.outer.updateSkills(null, null, null, this);
        // Only a non-suspended result is wrapped in n_2.
        if (obj == a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new n_2(obj);
    }
}
