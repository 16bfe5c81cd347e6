/*
 * Turns a message-and-int error callback into a ServerErrorViewState sent by the owning
 * SaveViewModel. Kind 0 builds a retry ActionDispatcher for fetchSkillsInformation with the flag
 * true. Any other kind uses saveButtonClicked with the flag false.
 */
package app.save.ui;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.ui.screen2.ActionDispatcher;

import kotlin.jvm.functions.Function2;

import settings.state.ServerErrorViewState;

public final class SkillsStringFunction implements Function2 {
    public final int kind;
    public final SaveViewModel owner;

    public SkillsStringFunction(SaveViewModel viewModel, int kind) {
        this.kind = kind;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a String or null. p2 is unboxed, so a null second argument throws
        // NullPointerException.
        switch(this.kind) {
            case 0:
                return this.invokeImpl((String) p1, (Integer)p2);
            default:
                return this.invokeImpl1((String) p1, (Integer)p2);
        }
    }

    public final Unit invokeImpl(String errorTitle, int confirmButtonLabel) {
        BaseViewModel viewModel = owner;
        ActionDispatcher retryAction = new ActionDispatcher(0, viewModel, SaveViewModel.class, "fetchSkillsInformation", "fetchSkillsInformation()Lkotlinx/coroutines/Job;", 8, 13);
        // ServerErrorViewState takes the int first and the string second, the reverse of this
        // method's parameters. Its last dispatcher number is 13 here and 17 in the save case.
        viewModel.sendEvent(
                new ServerErrorViewState(
                        confirmButtonLabel,
                        errorTitle,
                        retryAction,
                        true));
        return Unit.INSTANCE;
    }

    public final Unit invokeImpl1(String p0, int p1) {
        BaseViewModel viewModel = owner;
        ActionDispatcher retryAction = new ActionDispatcher(0, viewModel, SaveViewModel.class, "saveButtonClicked", "saveButtonClicked()Lkotlinx/coroutines/Job;", 8, 17);
        viewModel.sendEvent(new ServerErrorViewState(p1, p0, retryAction, false));
        return Unit.INSTANCE;
    }
}
