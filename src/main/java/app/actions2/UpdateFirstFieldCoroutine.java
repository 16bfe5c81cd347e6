package app.actions2;

import Bd.C_2;

import U4.E5;

import ad.A_2;

import ed.d_2;

import app.coroutine2.i_2;

import login.state.LoginState;

import pd.e_2;

public final class UpdateFirstFieldCoroutine extends i_2 implements e_2 {
    public final String name;
    public final SignInViewModel owner;

    public UpdateFirstFieldCoroutine(SignInViewModel owner, String name, d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final d_2 create(Object value, d_2 continuation) {
        return new UpdateFirstFieldCoroutine(this.owner, this.name, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs a fresh instance bound to the given continuation and returns A_2.a directly,
        // because invokeSuspend always returns it.
        UpdateFirstFieldCoroutine coroutine = (UpdateFirstFieldCoroutine)create(((C_2)scope), ((d_2)continuation));
        A_2 unit = A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        fd.a_2 coroutineSingletons = fd.a_2.COROUTINE_SUSPENDED;
        E5.d(value);
        LoginState updated;
        // Builds on the latest state value. name goes into the first string argument, and null
        // into the second, with 47 as the final argument.
        updated = LoginState.copy(this.owner.state.getValue(), false, false, 0, 0, this.name, null, 47);
        this.owner.emit(updated);
        return A_2.a;
    }
}
