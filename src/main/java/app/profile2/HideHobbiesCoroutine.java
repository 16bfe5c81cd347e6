package app.profile2;

import U4.E5;

import app.errors.BaseViewModel;
import app.ui.state3.ActionEvent;
import unnamed.IndexedLambda;

/**
 * Coroutine body that only sends an ActionEvent whose action refers to hideHobbiesSection. Nothing
 * is hidden here; that happens only when the event's action is run.
 */
public final class HideHobbiesCoroutine extends gd.i_2 implements pd.e_2 {
    public final SessionViewModel presenter;

    public HideHobbiesCoroutine(SessionViewModel presenter2, ed.d_2 completion) {
        super(2, completion);
        this.presenter = presenter2;
    }

    @Override
    public final ed.d_2 create(Object value, ed.d_2 completion) {
        return new HideHobbiesCoroutine(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        HideHobbiesCoroutine coroutine = (HideHobbiesCoroutine) this.create((Bd.C_2) scope, (ed.d_2) completion);
        ad.A_2 unit = ad.A_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        fd.a_2 suspended = fd.a_2.COROUTINE_SUSPENDED;
        E5.d(data);
        BaseViewModel viewModel = this.presenter;
        // Reference to SessionViewModel.hideHobbiesSection(), handed to the event as its action.
        Jb.B_2 hideHobbiesSection = new Jb.B_2(0, viewModel, SessionViewModel.class, "hideHobbiesSection", "hideHobbiesSection()Lkotlinx/coroutines/Job;", 8,
                27);
        IndexedLambda lambda = new IndexedLambda(24);
        // This goes through sendEvent, not emit, so the stored state is unchanged by this body.
        viewModel.sendEvent(new ActionEvent(hideHobbiesSection, lambda));
        return ad.A_2.a;
    }
}
