/*
 * Suspend lambda whose body starts a new OnboardingLoader through the view model's launchInContext
 * and then completes at once. It never suspends. Each run rebuilds the instance through create and
 * then executes invokeSuspend, and the view model reference is the only state it carries.
 */
package app.onboarding2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.ui3.ResultUtils;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingViewModel this$0;

    public RefreshCoroutine(final OnboardingViewModel this$0, final Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        final Unit unit = Unit.INSTANCE;
        ((RefreshCoroutine) this.create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new RefreshCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkFailure(o);
        final OnboardingViewModel $onboardingViewModel = this.this$0;
        $onboardingViewModel.getClass();
        // Passing a null continuation means the loader instance starts unbound to any caller; the
        // launch gives it its own.
        $onboardingViewModel.launchInContext(EmptyCoroutineContext.INSTANCE, new OnboardingLoader($onboardingViewModel, (Continuation) null));
        return Unit.INSTANCE;
    }
}
