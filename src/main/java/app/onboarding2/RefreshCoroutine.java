package app.onboarding2;

import app.core.CoroutineScope;

import coroutines.Continuation;
import coroutines.CoroutineErrorKey;

import functions.Function2;

import coroutine.core.CoroutineSingletons;

import app.coroutine2.SuspendLambda2;

import lang.Unit;

import app.ui3.ResultUtils;

/**
 * Coroutine body that starts an OnboardingLoader on the view model. It returns Unit as soon as the
 * launch call returns and never suspends.
 */
public final class RefreshCoroutine extends SuspendLambda2 implements Function2 {
    public final OnboardingViewModel this$0;

    public RefreshCoroutine(final OnboardingViewModel this$0, final Continuation continuation) {
        this.this$0 = this$0;
        super(2, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        ((RefreshCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The scope argument is not kept; only the view model carries over to the new instance.
        return new RefreshCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the resumed result for a failure before launching.
        ResultUtils.checkFailure(o);
        final OnboardingViewModel $onboardingViewModel = this.this$0;
        // Throws NullPointerException early if the view model is null.
        $onboardingViewModel.getClass();
        $onboardingViewModel.launchInContext(CoroutineErrorKey.INSTANCE, new OnboardingLoader($onboardingViewModel, (Continuation) null));
        return Unit.INSTANCE;
    }
}
