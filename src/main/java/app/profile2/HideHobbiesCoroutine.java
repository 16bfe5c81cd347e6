/*
 * Coroutine body that asks its SessionViewModel to send an ActionEvent. The event's action is a
 * bound reference to the view model's hideHobbiesSection method. The body runs to the end in one
 * pass without suspending and returns Unit. ProfileActionRunnable launches it from its default
 * branch, with the empty coroutine context and a null completion.
 */
package app.profile2;

import U4.E5;

import app.errors.BaseViewModel;
import app.ui.state3.ActionEvent;
import unnamed.IndexedLambda;

public final class HideHobbiesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The view model that sends the event; it is also bound as the receiver of the
     * hideHobbiesSection reference, and create passes it on so each fresh copy targets the same
     * view model.
     */
    public final SessionViewModel presenter;

    public HideHobbiesCoroutine(SessionViewModel presenter2, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.presenter = presenter2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new HideHobbiesCoroutine(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance for the given completion and runs that copy's body directly, so
        // the work is done on the fresh copy, not on this one.
        HideHobbiesCoroutine coroutine = (HideHobbiesCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        E5.d(data);
        BaseViewModel viewModel = this.presenter;
        // Reference to SessionViewModel.hideHobbiesSection(), handed to the event as its action.
        Jb.B_2 hideHobbiesSection = new Jb.B_2(0, viewModel, SessionViewModel.class, "hideHobbiesSection", "hideHobbiesSection()Lkotlinx/coroutines/Job;", 8,
                27);
        IndexedLambda lambda = new IndexedLambda(24);
        // hideHobbiesSection is not called here; it is only packed into the event, together with
        // the IndexedLambda, for whoever handles the event.
        viewModel.sendEvent(new ActionEvent(hideHobbiesSection, lambda));
        return kotlin.Unit.INSTANCE;
    }
}
