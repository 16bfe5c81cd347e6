package app.profile2;

import U4.E5;

/**
 * Coroutine body that only turns the loading flag on. It never turns the flag off again.
 */
public final class ShowProfileCoroutine extends gd.i_2 implements pd.e_2 {
    public final SessionViewModel presenter;

    public ShowProfileCoroutine(SessionViewModel presenter2, ed.d_2 completion) {
        super(2, completion);
        this.presenter = presenter2;
    }

    @Override
    public final ed.d_2 create(Object value, ed.d_2 completion) {
        return new ShowProfileCoroutine(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowProfileCoroutine coroutine = (ShowProfileCoroutine) this.create((Bd.C_2) scope, (ed.d_2) completion);
        ad.A_2 unit = ad.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        fd.a_2 suspended = fd.a_2.COROUTINE_SUSPENDED;
        E5.d(data);
        this.presenter.updateLoading(true);

        return ad.A_2.a;
    }
}
