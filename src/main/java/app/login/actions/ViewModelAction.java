/*
 * Zero-argument callback that runs one view-model operation chosen by an integer fixed at
 * construction. This lets one class supply several distinct callbacks, such as the kind 2 action
 * that ResultStateHandler attaches to an ErrorState.
 */
package app.login.actions;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
   public final int kind;
   public final ProfileViewModel $viewModel;

   public ViewModelAction(ProfileViewModel viewModel, int kind) {
      this.kind = kind;
      this.$viewModel = viewModel;
   }

   // kind selects the action: 0 starts loading, 1 relaunches the fetch, others stop loading
   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            this.$viewModel.setLoading(true);
            return Unit.INSTANCE;
         }
         case 1: {
            ProfileViewModel viewModel = this.$viewModel;
            // The block starts with a null continuation, and the empty context adds no extra
            // coroutine context elements to the launch.
            FetchDataBlock block = new FetchDataBlock(viewModel, null);
            viewModel.launchInContext(EmptyCoroutineContext.INSTANCE, block);
            return Unit.INSTANCE;
         }
         case 2: {
            this.$viewModel.setLoading(false);
            return Unit.INSTANCE;
         }
         // Any kind other than 0 or 1 behaves exactly like kind 2.
         default: {
            this.$viewModel.setLoading(false);
            return Unit.INSTANCE;
         }
      }
   }
}
