/*
 * Acts as a three-argument callback for an ExperienceViewModel, used when a submit fails with a
 * message resource id. Every index branch checks all three Integers for null, emits the current
 * state passed through afterSubmitFailed, then sends a ShowSnackBarState with the second argument
 * as the message id. The three branches run the same code, so index does not change the result.
 */
package app.experience;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.ui.state2.AddEditBrivoLorState;

import app.ui.state2.ShowSnackBarState;

import kotlin.jvm.functions.Function3;

public final class ThreeArgAction implements Function3<Integer, Integer, Integer, Unit> {

   public final int index;
   public final ExperienceViewModel viewModel;


   public ThreeArgAction(ExperienceViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke(Integer first, Integer second, Integer third) {
      Unit result;
      switch(this.index) {
      case 0: {
         ((Integer)first).getClass();
         // Calling getClass on a null argument throws NullPointerException and stops the branch
         // before any state is emitted; the first and third values are only checked, never used.
         Integer messageId = (Integer)second;
         messageId.getClass();
         ((Integer)third).getClass();
         BaseViewModel viewModel = this.viewModel;
         // The state is updated before the snack bar event is sent.
         viewModel.emit(((AddEditBrivoLorState)viewModel.store.getValue()).afterSubmitFailed());
         viewModel.sendEvent(new ShowSnackBarState(messageId, null));
         result = Unit.INSTANCE;
         break;
      }
      case 1: {
         ((Integer)first).getClass();
         Integer messageId = (Integer)second;
         messageId.getClass();
         ((Integer)third).getClass();
         BaseViewModel viewModel = this.viewModel;
         viewModel.emit(((AddEditBrivoLorState)viewModel.store.getValue()).afterSubmitFailed());
         viewModel.sendEvent(new ShowSnackBarState(messageId, null));
         result = Unit.INSTANCE;
         break;
      }
      default: {
         ((Integer)first).getClass();
         Integer messageId = (Integer)second;
         messageId.getClass();
         ((Integer)third).getClass();
         BaseViewModel viewModel = this.viewModel;
         viewModel.emit(((AddEditBrivoLorState)viewModel.store.getValue()).afterSubmitFailed());
         viewModel.sendEvent(new ShowSnackBarState(messageId, null));
         result = Unit.INSTANCE;
      }
      }

      return result;
   }
}
