/*
 * Runs one action on owner as a two-argument coroutine body. invoke builds a fresh instance for
 * the given completion, runs invokeSuspend on it and returns A_2.a without ever suspending.
 */
package app.ui.actions;

import app.ui3.ResultUtils;

import ad.A_2;

import app.coroutine2.i_2;

import app.graphics.layer.J0_2;
import app.graphics.layer.h0_2;

public final class InvokeCoroutine extends i_2 implements pd.e_2 {

    // Fields
    public final J0_2 owner;

    public InvokeCoroutine(J0_2 owner, ed.d_2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final ed.d_2 create(Object value, ed.d_2 completion) {
        return new InvokeCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be a Bd.C_2 or this cast throws; create ignores it.
        InvokeCoroutine invoke = (InvokeCoroutine) create((Bd.C_2) o, (ed.d_2) o1);
        A_2 unit = A_2.a;
        invoke.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        fd.a_2 singletons = fd.a_2.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(object);
        J0_2 owner_is_invalid = owner;
        // A null owner skips the call; a non-null owner must be an h0_2 or the cast throws.
        if (owner_is_invalid != null) {
            ((h0_2) owner_is_invalid).a();
        }
        return A_2.a;
    }
}
