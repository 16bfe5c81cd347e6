/*
 * Coroutine body started by ActionRunnable's default branch. Its only state is the view model
 * reference, and all of its work is done in one pass through invokeSuspend.
 */
package app.onboarding2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import slides.CloseOnboarding;

import app.ui3.ResultUtils;

/**
 * Coroutine body that sends CloseOnboarding to the view model and returns without suspending.
 */
public final class SaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingViewModel this$0;

    public SaveCoroutine(final OnboardingViewModel this$0, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        ((SaveCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SaveCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkFailure(o);
        // Sending the event is the whole effect; nothing is awaited afterwards.
        this.this$0.sendEvent(CloseOnboarding.INSTANCE);
        return Unit.INSTANCE;
    }
}
