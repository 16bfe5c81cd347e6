/*
 * Resumption record for the suspending fetchAccount call. It keeps the coroutine's label and
 * result, plus a view model and a boolean carried across suspension. On resume it re-enters
 * fetchAccount with itself, so the state machine carries on where it stopped.
 */
package app.login.actions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFetchContinuation extends ContinuationImpl {
   public int label;
   public ProfileViewModel L$0;
   public boolean Z$0;
   public Object result;
   public final ProfileViewModel this$0;

   public SuspendFetchContinuation(ProfileViewModel viewModel, ContinuationImpl continuation) {
      super(continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return ProfileViewModel.fetchAccount(this.this$0, false, this);
   }
}
