/*
 * Turns a UI action into a call on the onboarding view model, using the kind code chosen at
 * construction. Kinds 0 and 1 both launch an OnboardingLoader. Kind 2 calls advance(false), kind 3
 * calls goBack, and any other value launches SaveCoroutine. Every branch returns Unit so the
 * object can be passed wherever a Function0 is expected.
 */
package app.onboarding2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionRunnable implements Function0 {
    /**
     * Fixed at construction and read only in invoke; any value outside 0..3 takes the save branch.
     */
    public final int kind;
    public final OnboardingViewModel viewModel;

    public ActionRunnable(final OnboardingViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                final OnboardingViewModel viewModel = this.viewModel;
                // getClass() only forces a NullPointerException if the view model is null, before
                // anything is launched.
                viewModel.getClass();
                // EmptyCoroutineContext adds no extra elements to the context this launch runs in.
                viewModel.launchInContext(EmptyCoroutineContext.INSTANCE, new OnboardingLoader(viewModel, null));
                return Unit.INSTANCE;
            }
            case 1 -> {
                final OnboardingViewModel viewModel = this.viewModel;
                viewModel.getClass();
                viewModel.launchInContext(EmptyCoroutineContext.INSTANCE, new OnboardingLoader(viewModel, null));
                return Unit.INSTANCE;
            }
            case 2 -> {
                this.viewModel.advance(false);
                return Unit.INSTANCE;
            }
            case 3 -> {
                this.viewModel.goBack();
                return Unit.INSTANCE;
            }
            default -> {
                final OnboardingViewModel viewModel = this.viewModel;
                viewModel.getClass();
                viewModel.launchInContext(EmptyCoroutineContext.INSTANCE, new SaveCoroutine(viewModel, null));
                return Unit.INSTANCE;
            }
        }
    }
}
