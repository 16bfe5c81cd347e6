package app.credentials;

import Bd.k0_2;

public final class RunContinuation extends gd.c_2 {
    public final AwaitFlow owner;
    public k0_2 L$0;
    public Object result;
    public int label;

    public RunContinuation(AwaitFlow owner, ed.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Reports to the caller whatever owner.b returns.
        return this.owner.b(null, this);
    }
}
