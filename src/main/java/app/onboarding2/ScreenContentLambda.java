/*
 * Composable content callback that renders one of two AuthScreenKtKt pieces, picked by which
 * constructor built it. The (State, view model) constructor selects SuccessContent, and the (view
 * model, State) constructor selects StepIndicator. Both pass the captured State and view model,
 * plus the captured changed mask with its lowest bit set.
 */
package app.onboarding2;

import app.payment.ComposeUpdater;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import slides.State;

import app.ui3.AuthScreenKtKt;

public final class ScreenContentLambda implements Function2 {
    /**
     * Set to 0 by the first constructor and 1 by the second; the order of the constructor
     * parameters is the only thing that tells them apart.
     */
    public final int kind;
    public final State slideState;
    public final OnboardingViewModel viewModel;
    public final int changed;

    public ScreenContentLambda(final State slideState, final OnboardingViewModel viewModel, final int changed) {
        this.kind = 0;
        this.slideState = slideState;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    public ScreenContentLambda(final OnboardingViewModel viewModel, final State slideState, final int changed) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.slideState = slideState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0 -> {
                // OR-ing 0x1 sets the lowest bit of the captured mask before updateChangedFlags
                // adjusts it for the child call.
                AuthScreenKtKt.SuccessContent(this.slideState, this.viewModel, composer, ComposeUpdater.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            }
            default -> {
                AuthScreenKtKt.StepIndicator(this.viewModel, this.slideState, composer, ComposeUpdater.updateChangedFlags(this.changed | 0x1));
                return Unit.INSTANCE;
            }
        }
    }
}
