/*
 * A coroutine body that, unless the captured $stateFull flag is true, builds an ErrorSubmitLambda
 * from the item list and the D0.s0_2 value it was created with, and hands it to Bd.F_2.v together
 * with $scope. create copies the three captured values into a new instance and records its first
 * argument as stateScope. invoke always passes through create, then runs invokeSuspend once and
 * returns unit.
 */
package app.ui4;

import U4.E5;

import java.util.List;

public final class ErrorLaunchEffect extends gd.i_2 implements pd.e_2 {
    public Object stateScope;
    public final boolean $stateFull;
    public final Gd.c_2 $scope;
    public final List $items;

    public ErrorLaunchEffect(boolean z, Gd.c_2 scope, List list, ed.d_2 continuation) {
        super(2, continuation);
        this.$stateFull = z;
        this.$scope = scope;
        this.$items = list;
    }

    @Override
    public final ed.d_2 create(Object obj, ed.d_2 continuation) {
        ErrorLaunchEffect errorLaunchEffect = new ErrorLaunchEffect(this.$stateFull, this.$scope, this.$items, continuation);
        errorLaunchEffect.stateScope = obj;
        return errorLaunchEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorLaunchEffect errorLaunchEffect = (ErrorLaunchEffect) create((D0.s0_2) obj, (ed.d_2) obj2);
        ad.A_2 unit = ad.A_2.a;
        errorLaunchEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        fd.a_2 coroutineSingletons = fd.a_2.COROUTINE_SUSPENDED;
        E5.d(obj);
        D0.s0_2 effectScope = (D0.s0_2) this.stateScope;
        // When $stateFull is true, nothing is handed on and the body just returns unit.
        if (!this.$stateFull) {
            ErrorSubmitLambda submitLambda = new ErrorSubmitLambda(this.$items, effectScope, null);
            Bd.F_2.v(this.$scope, null, submitLambda, 3);
        }
        return ad.A_2.a;
    }
}
