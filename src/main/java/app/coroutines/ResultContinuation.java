package app.coroutines;

import ad.n_2;

import app.coroutine2.c_2;

public final class ResultContinuation extends c_2 {

    public Object result;

    public int label;

    public ApiRequestExecutor current;

    public final ApiRequestExecutor flow;

    public ResultContinuation(ApiRequestExecutor flow, c_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks that this continuation is being resumed
        label |= Integer.MIN_VALUE;
        Object returned = flow.call(null, this);
        // A suspension marker is returned as is; any other value from flow.call is wrapped in a
        // new n_2.
        return returned == fd.a_2.COROUTINE_SUSPENDED
                ? returned
                : new n_2(returned);
    }
}
