/*
 * A coroutine body that, when run, takes the context of the scope it was created for and attaches
 * a ResultCallback built with 2 and the captured focus requester. create copies the requester into
 * a new instance and stores its first argument as coroutineScope. invoke goes through create
 * before calling invokeSuspend, so the scope is set first; invokeSuspend's return value is
 * discarded and invoke returns unit.
 */
package app.ui4;

import U4.E5;

public final class ContextEffect extends gd.i_2 implements pd.e_2 {
    public Object coroutineScope;
    public final U0.o_2 $focusRequester;

    public ContextEffect(U0.o_2 oVar, ed.d_2 continuation) {
        super(2, continuation);
        this.$focusRequester = oVar;
    }

    @Override
    public final ed.d_2 create(Object obj, ed.d_2 continuation) {
        ContextEffect contextEffect = new ContextEffect(this.$focusRequester, continuation);
        contextEffect.coroutineScope = obj;
        return contextEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContextEffect contextEffect = (ContextEffect) create((Bd.C_2) obj, (ed.d_2) obj2);
        ad.A_2 unit = ad.A_2.a;
        contextEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // coroutineScope must already hold a Bd.C_2 here; an instance made only through the
        // constructor has it null, and the call below would then throw a NullPointerException.
        fd.a_2 coroutineSingletons = fd.a_2.COROUTINE_SUSPENDED;
        E5.d(obj);
        // Registers a completion handler on the job of the scope's context.
        Bd.F_2.p(((Bd.C_2) this.coroutineScope).getCoroutineContext()).t(new ResultCallback(2, this.$focusRequester));
        return ad.A_2.a;
    }
}
