package app.experience;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.ui.state2.AddEditBrivoLorState;

import app.ui.state2.ShowSnackBarState;

import kotlin.jvm.functions.Function3;

/**
 * All three indices behave the same.
 */
public final class ThreeArgAction implements Function3 {

   public final int index;
   public final AddEditBrivoLorViewModel viewModel;


   public ThreeArgAction(AddEditBrivoLorViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public Object invoke(Object first, Object second, Object third) {
      Unit result;
      switch(this.index) {
      case 0: {
         ((Integer)first).getClass();
         // Only the second argument is used, as the snackbar message resource id; the first and
         // third are just checked.
         Integer messageId = (Integer)second;
         messageId.getClass();
         ((Integer)third).getClass();
         BaseViewModel viewModel = this.viewModel;
         // The updated state is emitted before the snackbar event, so listeners see the new form
         // first.
         viewModel.emit(AddEditBrivoLorState.copy$default((AddEditBrivoLorState)viewModel.store.getValue(), null, null, null, null, null, null, null, null, null, false, false, false, true, true, false, false, 0, 0, 0, 0, 0, 8298495));
         viewModel.sendEvent(new ShowSnackBarState(messageId, null, 29));
         result = Unit.INSTANCE;
         break;
      }
      case 1: {
         ((Integer)first).getClass();
         Integer messageId = (Integer)second;
         messageId.getClass();
         ((Integer)third).getClass();
         BaseViewModel viewModel = this.viewModel;
         viewModel.emit(AddEditBrivoLorState.copy$default((AddEditBrivoLorState)viewModel.store.getValue(), null, null, null, null, null, null, null, null, null, false, false, false, true, true, false, false, 0, 0, 0, 0, 0, 8298495));
         viewModel.sendEvent(new ShowSnackBarState(messageId, null, 29));
         result = Unit.INSTANCE;
         break;
      }
      default: {
         ((Integer)first).getClass();
         Integer messageId = (Integer)second;
         messageId.getClass();
         ((Integer)third).getClass();
         BaseViewModel viewModel = this.viewModel;
         viewModel.emit(AddEditBrivoLorState.copy$default((AddEditBrivoLorState)viewModel.store.getValue(), null, null, null, null, null, null, null, null, null, false, false, false, true, true, false, false, 0, 0, 0, 0, 0, 8298495));
         viewModel.sendEvent(new ShowSnackBarState(messageId, null, 29));
         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
