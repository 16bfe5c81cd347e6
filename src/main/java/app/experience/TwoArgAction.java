package app.experience;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.ui.state2.AddEditBrivoLorState;

import app.ui.state2.ShowSnackBarState;

import kotlin.jvm.functions.Function2;

/**
 * Same behaviour for every index; the message is given as text instead of a resource id.
 */
public final class TwoArgAction implements Function2 {

   public final int index;
   public final AddEditBrivoLorViewModel viewModel;


   public TwoArgAction(AddEditBrivoLorViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object first, Object second) {
      BaseViewModel viewModel;
      String message;
      Unit result;
      switch (this.index) {
         case 0:
            // A null message passes the cast unchecked and reaches the snackbar as null; only the
            // Integer second argument is null-checked.
            message = (String) first;
            ((Integer) second).getClass();
            viewModel = this.viewModel;
            // The state update is emitted before the snackbar event; the Integer argument itself
            // is never used.
            viewModel.emit(AddEditBrivoLorState.copy$default((AddEditBrivoLorState) viewModel.store.getValue(), null, null, null, null, null, null, null, null, null, false, false, false, true, true, false, false, 0, 0, 0, 0, 0, 8298495));
            viewModel.sendEvent(new ShowSnackBarState(null, message, 27));
            result = Unit.INSTANCE;
            break;
         case 1:
            message = (String) first;
            ((Integer) second).getClass();
            viewModel = this.viewModel;
            viewModel.emit(AddEditBrivoLorState.copy$default((AddEditBrivoLorState) viewModel.store.getValue(), null, null, null, null, null, null, null, null, null, false, false, false, true, true, false, false, 0, 0, 0, 0, 0, 8298495));
            viewModel.sendEvent(new ShowSnackBarState(null, message, 27));
            result = Unit.INSTANCE;
            break;
         default:
            message = (String) first;
            ((Integer) second).getClass();
            viewModel = this.viewModel;
            viewModel.emit(AddEditBrivoLorState.copy$default((AddEditBrivoLorState) viewModel.store.getValue(), null, null, null, null, null, null, null, null, null, false, false, false, true, true, false, false, 0, 0, 0, 0, 0, 8298495));
            viewModel.sendEvent(new ShowSnackBarState(null, message, 27));
            result = Unit.INSTANCE;
      }

      return result;
   }
}
