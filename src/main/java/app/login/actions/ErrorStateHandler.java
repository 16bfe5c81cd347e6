/*
 * Adapts a two-argument callback, an error message and an integer, into a snackbar event sent
 * through the view model.
 */
package app.login.actions;

import app.chat.state.SnackBarState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorStateHandler implements Function2 {
   public final int kind;
   public final ProfileViewModel $viewModel;

   public ErrorStateHandler(ProfileViewModel viewModel, int kind) {
      this.kind = kind;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object errorMsg, Object additionalInfo) {
      this.invoke((String)errorMsg, ((Integer)additionalInfo).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(String errorMsg, int additionalInfo) {
      // Only the message reaches the snackbar; the integer argument is not passed on.
      SnackBarState snackBar = new SnackBarState((Integer)null, errorMsg);
      this.$viewModel.sendEvent(snackBar);
   }
}
