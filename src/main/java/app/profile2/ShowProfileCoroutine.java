/*
 * Coroutine body that switches the SessionViewModel's loading flag on by calling
 * updateLoading(true), then ends with Unit without suspending. invoke builds a fresh copy through
 * create and runs its body directly. ProfileActionRunnable launches it from index 0. Nothing in
 * this body switches loading back off.
 */
package app.profile2;

import U4.E5;

public final class ShowProfileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * create passes this on, so every fresh copy targets the same view model.
     */
    public final SessionViewModel presenter;

    public ShowProfileCoroutine(SessionViewModel presenter2, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.presenter = presenter2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ShowProfileCoroutine(this.presenter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ShowProfileCoroutine coroutine = (ShowProfileCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        E5.d(data);
        this.presenter.updateLoading(true);

        return kotlin.Unit.INSTANCE;
    }
}
