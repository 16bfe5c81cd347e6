/*
 * Acts as a no-argument callback that maps an index to one action on AddEditBrivoLorViewModel.
 * Index 0 and 3 dismiss the dialog, 1 and 2 show it, 4 sends a NavigateBackState event, and any
 * other value starts the submit coroutine.
 */
package app.experience;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.ui.state2.NavigateBackState;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {

   public final int index;
   public final AddEditBrivoLorViewModel viewModel;


   public ViewModelAction(AddEditBrivoLorViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke() {
      Unit result;
      switch (this.index) {
         case 0:
            this.viewModel.dismissDialog();
            result = Unit.INSTANCE;
            break;
         case 1:
            this.viewModel.showDialog();
            result = Unit.INSTANCE;
            break;
         case 2:
            this.viewModel.showDialog();
            result = Unit.INSTANCE;
            break;
         case 3:
            this.viewModel.dismissDialog();
            result = Unit.INSTANCE;
            break;
         case 4: {
            BaseViewModel baseViewModel = this.viewModel;
            // getClass throws NullPointerException if the view model is null, before the event is
            // sent.
            baseViewModel.getClass();
            baseViewModel.sendEvent(new NavigateBackState());
            result = Unit.INSTANCE;
            break;
         }
         default: {
            AddEditBrivoLorViewModel viewModel = this.viewModel;
            viewModel.getClass();
            // A fresh SubmitCoroutine with no parent continuation is launched in
            // EmptyCoroutineContext, so each submit validates against the store as it stands at
            // that moment.
            SubmitCoroutine submit = new SubmitCoroutine(viewModel, null);
            viewModel.launchInContext(EmptyCoroutineContext.INSTANCE, submit);
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
