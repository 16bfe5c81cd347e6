/*
 * Acts as two different three-argument callbacks on one ScreenViewModel, chosen by the arity value
 * given at construction. Arity 0 sends a ShowSnackBar built from the second argument. Any other
 * value sends an ErrorDialog with a title, a message and a button text, whose confirm and dismiss
 * actions are both bound to refresh. Either path sends one event and returns Unit.
 */
package app.ui.compose4;

import app.ui.card.ConfirmAction;

import dialog.model.ErrorDialog;
import dialog.model.ShowSnackBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class FetchAndShowHandler implements Function3 {

    public final int arity;

    public final ScreenViewModel viewModel;

    public FetchAndShowHandler(ScreenViewModel viewModel, int i) {
        this.arity = i;
        this.viewModel = viewModel;
    }
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.arity) {
            case 0:
                // All three arguments are cast and unboxed, so a null or non-Integer value in any
                // of them throws before the event is sent, even though only the second one is
                // used.
                Integer object = (Integer) first;
                ((Number) object).intValue();
                Integer num2 = (Integer) second;
                num2.intValue();
                Integer num3 = (Integer) third;
                ((Number) num3).intValue();
                ShowSnackBar sSnack = new ShowSnackBar((Integer) num2, (String) null, 29);
                this.viewModel.sendEvent(sSnack);
                return Unit.INSTANCE;
            default:
                // Unboxing to int makes a null argument throw NullPointerException here, before
                // any action or event is created.
                int errorTitle = (Integer) first;
                int errorMessage = (Integer) second;
                int tryAgainButtonText = (Integer)third;

                ScreenViewModel viewModel = this.viewModel;
                // Both confirm and dismiss re-run refresh; they differ only in the last
                // constructor int.
                ConfirmAction confirmAction = new ConfirmAction(0, viewModel, ScreenViewModel.class, "refresh", "refresh()Lkotlinx/coroutines/Job;", 8, 14);
                int dismissFlags = 8;
                int dismissId = 15;
                ConfirmAction dismissAction = new ConfirmAction(0, viewModel, ScreenViewModel.class, "refresh", "refresh()Lkotlinx/coroutines/Job;", dismissFlags, dismissId);

                ErrorDialog errorDialog = new ErrorDialog(errorTitle, errorMessage, tryAgainButtonText, confirmAction, dismissAction);
                viewModel.sendEvent(errorDialog);

                return Unit.INSTANCE;
        }
    }

}
