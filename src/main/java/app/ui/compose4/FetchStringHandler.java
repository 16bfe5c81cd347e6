/*
 * Acts as two different callbacks taking a string and an Integer, chosen by the arity value given
 * at construction. Arity 0 sends a ShowSnackBar that carries the string. Any other value sends a
 * ServerError dialog with that message and the button text, whose confirm and dismiss both call
 * refresh. Either path sends one event and returns Unit.
 */
package app.ui.compose4;

import app.ui.card.ConfirmAction;

import dialog.model.ServerError;
import dialog.model.ShowSnackBar;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class FetchStringHandler implements Function2 {

    public final int arity;

    public final ScreenViewModel viewModel;

    public FetchStringHandler(ScreenViewModel viewModel, int i) {
        this.arity = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.arity) {
            case 0:
                String object = (String) p1;
                Integer num2 = (Integer) p2;
                // The Integer is unboxed only so that a null second argument throws before the
                // event goes out; its value is not used.
                num2.intValue();
                ShowSnackBar show = new ShowSnackBar((Integer) null, (String) object, 27);
                this.viewModel.sendEvent(show);
                return Unit.INSTANCE;
            default:
                String serverMessage = (String) p1;
                // Only tryAgainButtonText is unboxed, so a null there throws, while a null message
                // passes through.
                int tryAgainButtonText = (Integer) p2;


                ScreenViewModel viewModel = this.viewModel;
                // Both confirm and dismiss re-run refresh; they differ only in the last
                // constructor int.
                ConfirmAction confirmAction = new ConfirmAction(0, viewModel, ScreenViewModel.class, "refresh", "refresh()Lkotlinx/coroutines/Job;", 8, 16);
                int dismissFlags = 8;
                int dismissId = 17;
                ConfirmAction dismissAction = new ConfirmAction(0, viewModel, ScreenViewModel.class, "refresh", "refresh()Lkotlinx/coroutines/Job;", dismissFlags, dismissId);

                ServerError errorDialog = new ServerError(serverMessage, tryAgainButtonText, confirmAction, dismissAction);
                viewModel.sendEvent(errorDialog);

                return Unit.INSTANCE;
        }
    }
}
