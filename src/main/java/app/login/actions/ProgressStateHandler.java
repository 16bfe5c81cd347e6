/*
 * Adapts a three-integer callback into a snackbar event on the view model, giving the first
 * integer as the snackbar's Integer value and a null String.
 */
package app.login.actions;

import app.chat.state.SnackBarState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ProgressStateHandler implements Function3 {
   public final int kind;
   public final ProfileViewModel $viewModel;

   public ProgressStateHandler(ProfileViewModel viewModel, int kind) {
      this.kind = kind;
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object title, Object description, Object positive) {
      this.invoke(((Integer)title).intValue(), ((Integer)description).intValue(), ((Integer)positive).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(int title, int description, int positive) {
      SnackBarState snackBar = new SnackBarState((Integer)title, (String)null);
      this.$viewModel.sendEvent(snackBar);
   }
}
