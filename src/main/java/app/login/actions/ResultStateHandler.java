/*
 * Turns a three-integer result callback into a UI effect on the view model. It sends a snackbar
 * with the title when showError is set, and otherwise a full ErrorState built from the title,
 * description and button. The kind fixed at construction decides which actions the ErrorState
 * carries.
 */
package app.login.actions;

import app.chat.state.ErrorState;
import app.chat.state.SnackBarState;
import app.chat.state.UiEffect;
import app.errors.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.ui.card.ConfirmAction;

public final class ResultStateHandler implements Function3 {
   public final int kind;
   public final ProfileViewModel $viewModel;
   public final boolean $showError;

   public ResultStateHandler(ProfileViewModel viewModel, boolean showError, int kind) {
      this.kind = kind;
      this.$viewModel = viewModel;
      this.$showError = showError;
   }

   @Override
   public final Object invoke(Object title, Object description, Object positiveButton) {
      this.invoke(((Integer)title).intValue(), ((Integer)description).intValue(), ((Integer)positiveButton).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int title, int description, int positiveButton) {
      UiEffect uiEffect;
      // Kind 0 attaches two ConfirmAction objects bound to the view model's retryFetchingData. Any
      // other kind attaches a ViewModelAction of kind 2, which clears loading, and null as the
      // second action.
      if (this.kind == 0) {
         BaseViewModel viewModel = this.$viewModel;
         if (this.$showError) {
            uiEffect = new SnackBarState((Integer)title, (String)null);
         } else {
            // The two actions are built with the same arguments except the last, 6 versus 7.
            ConfirmAction retryAction = new ConfirmAction(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 6);
            ConfirmAction dismissAction = new ConfirmAction(0, viewModel, ProfileViewModel.class, "retryFetchingData", "retryFetchingData()V", 0, 7);
            uiEffect = new ErrorState(title, description, positiveButton, retryAction, dismissAction);
         }

         viewModel.sendEvent(uiEffect);
      } else {
         uiEffect = this.$showError
               ? new SnackBarState((Integer)title, (String)null)
               : new ErrorState(title, description, positiveButton, new ViewModelAction(this.$viewModel, 2), null);
         this.$viewModel.sendEvent(uiEffect);
      }
   }
}
