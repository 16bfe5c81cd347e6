/*
 * Turns a three-int error callback into an ErrorViewState event sent by the owning SaveViewModel,
 * together with a retry ActionDispatcher bound to that view model. Kind 0 names
 * fetchSkillsInformation in the dispatcher and sets the boolean to true. Every other kind names
 * saveButtonClicked and sets it to false.
 */
package app.save.ui;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.ui.screen2.ActionDispatcher;

import kotlin.jvm.functions.Function3;

import settings.state.ErrorViewState;

public final class SkillsInformationFunction implements Function3 {
    public final int kind;
    public final SaveViewModel owner;

    public SkillsInformationFunction(SaveViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments are cast to Integer and unboxed, so a null one throws NullPointerException.
        switch(this.kind) {
            case 0:
                return this.invokeImpl((Integer) p1, (Integer)p2, (Integer)p3);
            default:
                return this.invokeImpl1((Integer) p1, (Integer)p2, (Integer)p3);
        }
    }

    public final Unit invokeImpl(int errorTitle, int errorDescription, int confirmButtonLabel) {
        BaseViewModel viewModel = owner;
        // The dispatcher receives the view model, its class, the method name and its JVM signature
        // returning a Job. Its last number differs per callback: 12 here, 16 in the save case.
        ActionDispatcher retryAction = new ActionDispatcher(0, viewModel, SaveViewModel.class, "fetchSkillsInformation", "fetchSkillsInformation()Lkotlinx/coroutines/Job;", 8, 12);
        viewModel.sendEvent(
                new ErrorViewState(
                        errorTitle,
                        errorDescription,
                        confirmButtonLabel,
                        true,
                        retryAction));
        return Unit.INSTANCE;
    }

    public final Unit invokeImpl1(int p0, int p1, int p2) {
        BaseViewModel viewModel = owner;
        ActionDispatcher retryAction = new ActionDispatcher(0, viewModel, SaveViewModel.class, "saveButtonClicked", "saveButtonClicked()Lkotlinx/coroutines/Job;", 8, 16);
        viewModel.sendEvent(new ErrorViewState(p0, p1, p2, false, retryAction));
        return Unit.INSTANCE;
    }
}
