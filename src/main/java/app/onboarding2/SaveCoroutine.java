package app.onboarding2;

import app.core.CoroutineScope;

import coroutines.Continuation;

import functions.Function2;

import coroutine.core.CoroutineSingletons;

import app.coroutine2.SuspendLambda2;

import lang.Unit;

import slides.CompleteEvent;

import app.ui3.ResultUtils;

/**
 * Coroutine body that sends CompleteEvent to the view model and returns without suspending.
 */
public final class SaveCoroutine extends SuspendLambda2 implements Function2 {
    public final OnboardingViewModel this$0;

    public SaveCoroutine(final OnboardingViewModel this$0, final Continuation continuation) {
        this.this$0 = this$0;
        super(2, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        ((SaveCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The scope argument is not kept; only the view model carries over.
        return new SaveCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the resumed result for a failure before the event is sent.
        ResultUtils.checkFailure(o);
        this.this$0.sendEvent(CompleteEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
