/*
 * A coroutine body that checks two captured boolean states once per run and, when both are true,
 * calls U4.r0_2.c with the focus manager and 1. create ignores its first argument and only copies
 * the three captured values. invoke builds a new instance through create and runs invokeSuspend
 * with unit.
 */
package app.ui4;

import U4.E5;

public final class SubmitEnabledEffect extends gd.i_2 implements pd.e_2 {
    public final U0.h_2 $focusManager;
    public final D0.f0_2 $enabledState;
    public final D0.f0_2 $validState;

    public SubmitEnabledEffect(U0.h_2 hVar, D0.f0_2 ap1Var, D0.f0_2 ap1Var2, ed.d_2 continuation) {
        super(2, continuation);
        this.$focusManager = hVar;
        this.$enabledState = ap1Var;
        this.$validState = ap1Var2;
    }

    @Override
    public final ed.d_2 create(Object obj, ed.d_2 continuation) {
        return new SubmitEnabledEffect(this.$focusManager, this.$enabledState, this.$validState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitEnabledEffect effect = (SubmitEnabledEffect) create((Bd.C_2) obj, (ed.d_2) obj2);
        ad.A_2 unit = ad.A_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fd.a_2 coroutineSingletons = fd.a_2.COROUTINE_SUSPENDED;
        E5.d(obj);
        // Both states must hold non-null Boolean values, or unboxing throws a
        // NullPointerException; the second state is read only when the first is true.
        if (((Boolean) this.$enabledState.getValue()).booleanValue() && ((Boolean) this.$validState.getValue()).booleanValue()) {
            U4.r0_2.c(this.$focusManager, 1);
        }
        return ad.A_2.a;
    }
}
