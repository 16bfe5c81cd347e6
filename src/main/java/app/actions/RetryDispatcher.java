/*
 * Turns three Integer arguments into an error event and sends it to one of eight view model types,
 * chosen by kind. When withoutRetry is set, only the first argument is used, wrapped in that view
 * model's snack bar or plain event. Otherwise all three go into an ErrorDialogData whose callbacks
 * reference the same view model's retryFetchingData. The stored viewModel must be the class that
 * kind casts it to, or invoke throws ClassCastException.
 */
package app.actions;

import app.alerts.AlertViewModel;

import app.errors.BaseViewModel;

import app.calls.ReceiverCallAction;

import app.paymentsheet.ActionDispatcher;

import app.events.attendees.AttendeesViewModel;

import app.events.details.PaymentSheetViewModel;

import app.fetching.FetchingViewModel;

import app.invite.InviteRetryAction;
import app.invites.InviteViewModel;

import app.profile2.FunctionRefAdapter;
import app.profile2.SessionViewModel;

import app.reference.FunctionReferenceAdapter;

import app.share.controller.ShareController;

import kotlin.Unit;

// Sends either a plain message event or an error dialog with retry callbacks to the selected view model.
public final class RetryDispatcher implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the target: 0 SearchViewModel, 1 AttendeesViewModel, 2 PaymentSheetViewModel, 3
     * ShareController, 4 FetchingViewModel, 5 SessionViewModel, 6 InviteViewModel, and any other
     * value AlertViewModel.
     */
    public final int kind;
    public final BaseViewModel viewModel;
    /**
     * True sends a message with no retry action; false sends the error dialog carrying retry
     * callbacks.
     */
    public final boolean withoutRetry;

    public RetryDispatcher(BaseViewModel baseViewModel, boolean withoutRetry, int kind) {
        this.kind = kind;
        this.viewModel = baseViewModel;
        this.withoutRetry = withoutRetry;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        int kind = this.kind;
        // All three arguments must be non-null Integers in every branch, even when withoutRetry
        // ignores the second and third, because each branch unboxes them before choosing the
        // event.
        Integer boxedFirst = (Integer) firstArg;
        // The boxed first value is kept for the snack bar constructors, which take it as an
        // object, while this unboxed copy feeds ErrorDialogData.
        int first = boxedFirst.intValue();
        switch (kind) {
            case 0: {
                int second = ((Integer) secondArg).intValue();
                int third = ((Integer) thirdArg).intValue();
                // Example: kind 0, withoutRetry false, invoke(5, 7, 9) sends ErrorDialogData(5, 7,
                // 9, …) with two callbacks, both referencing the SearchViewModel's
                // retryFetchingData; with withoutRetry true, only the boxed 5 reaches the snack
                // bar.
                app.error2.DialogModel errorDialog = this.withoutRetry ? new app.searchevents.ShowSnackBar(boxedFirst, null, 29) : new app.dialogs.ErrorDialogData(first, second, third, new ReceiverCallFunction0(0, (SearchViewModel) this.viewModel, SearchViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 0), new ReceiverCallFunction0(0, (SearchViewModel) this.viewModel, SearchViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 1));
                ((SearchViewModel) this.viewModel).sendEvent(errorDialog);
                return Unit.INSTANCE;
            }
            case 1: {
                int second = ((Integer) secondArg).intValue();
                int third = ((Integer) thirdArg).intValue();
                // Same shape as case 0, with both callbacks bound to the AttendeesViewModel's
                // retryFetchingData.
                app.attendeesevents.ScreenEvent event = this.withoutRetry ? new app.attendeesevents.ShowSnackBar(boxedFirst, null, 29) : new app.dialogs.ErrorDialogData(first, second, third, new ReceiverCallFunction0(0, (AttendeesViewModel) this.viewModel, AttendeesViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 13), new ReceiverCallFunction0(0, (AttendeesViewModel) this.viewModel, AttendeesViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 14));
                ((AttendeesViewModel) this.viewModel).sendEvent(event);
                return Unit.INSTANCE;
            }
            // Unlike cases 0, 1, 3, 4 and 5, this dialog takes a single retry callback.
            case 2: {
                int second = ((Integer) secondArg).intValue();
                int third = ((Integer) thirdArg).intValue();
                ((PaymentSheetViewModel) this.viewModel).sendEvent(this.withoutRetry ? new app.paymentevents.ShowSnackBar(boxedFirst, null, 29) : new app.dialogs.ErrorDialogData(first, second, third, new ActionDispatcher(0, (PaymentSheetViewModel) this.viewModel, PaymentSheetViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 3)));
                return Unit.INSTANCE;
            }
            case 3: {
                int second = ((Integer) secondArg).intValue();
                int third = ((Integer) thirdArg).intValue();
                // ShareController gets two callbacks bound to its retryFetchingData, built with
                // FunctionReferenceAdapter.
                app.shareevents.ErrorDialogState shareSheetRetry = this.withoutRetry ? new app.shareevents.ShowSnackBar(boxedFirst, null, 29) : new app.dialogs.ErrorDialogData(first, second, third, new FunctionReferenceAdapter(0, (ShareController) this.viewModel, ShareController.class, "retryFetchingData", "retryFetchingData()V", 0, 21), new FunctionReferenceAdapter(0, (ShareController) this.viewModel, ShareController.class, "retryFetchingData", "retryFetchingData()V", 0, 22));
                ((ShareController) this.viewModel).sendEvent(shareSheetRetry);
                return Unit.INSTANCE;
            }
            case 4: {
                int second = ((Integer) secondArg).intValue();
                int third = ((Integer) thirdArg).intValue();
                app.error2.DialogModel retryDialog = this.withoutRetry ? new app.fetchingevents.ShowSnackBar(boxedFirst, null, 29) : new app.dialogs.ErrorDialogData(first, second, third, new FunctionReferenceAdapter(0, (FetchingViewModel) this.viewModel, FetchingViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 25), new FunctionReferenceAdapter(0, (FetchingViewModel) this.viewModel, FetchingViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 26));
                ((FetchingViewModel) this.viewModel).sendEvent(retryDialog);
                return Unit.INSTANCE;
            }
            // SessionViewModel's two callbacks come from two different adapter classes, but both
            // reference its retryFetchingData.
            case 5: {
                int second = ((Integer) secondArg).intValue();
                int third = ((Integer) thirdArg).intValue();
                ((SessionViewModel) this.viewModel).sendEvent(this.withoutRetry ? new app.sessionevents.ShowSnackBar(boxedFirst, null, 29) : new app.dialogs.ErrorDialogData(first, second, third, new FunctionReferenceAdapter(0, (SessionViewModel) this.viewModel, SessionViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 29), new FunctionRefAdapter(0, (SessionViewModel) this.viewModel, SessionViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 0)));
                return Unit.INSTANCE;
            }
            // InviteViewModel's non-retry event is an ErrorDialog instead of a snack bar, and its
            // single retry callback is an InviteRetryAction rather than a method reference.
            case 6: {
                int second = ((Integer) secondArg).intValue();
                int third = ((Integer) thirdArg).intValue();
                ((InviteViewModel) this.viewModel).sendEvent(this.withoutRetry ? new app.dialog.ErrorDialog(boxedFirst, null, 29) : new app.dialogs.ErrorDialogData(first, second, third, new InviteRetryAction((InviteViewModel) this.viewModel, 1)));
                return Unit.INSTANCE;
            }
            // Every kind outside 0–6 lands here, so the stored view model must then be an
            // AlertViewModel. Its dialog uses a longer ErrorDialogData constructor, with null in
            // the fourth slot and the retry reference in the fifth.
            default: {
                int second = ((Integer) secondArg).intValue();
                int third = ((Integer) thirdArg).intValue();
                app.hobbies.state.UiState snackBarState = this.withoutRetry ? new app.hobbies.state.SnackBarState(boxedFirst, null, 29) : new app.dialogs.ErrorDialogData(first, second, third, null, new ReceiverCallAction(0, (AlertViewModel) this.viewModel, AlertViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 2), 8);
                ((AlertViewModel) this.viewModel).sendEvent(snackBarState);
                return Unit.INSTANCE;
            }
        }
    }
}
