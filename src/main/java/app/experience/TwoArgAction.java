/*
 * Acts as a two-argument callback for an ExperienceViewModel that reports a failed submit with a
 * text message. Every index branch runs the same steps: it checks the Integer for null, emits
 * afterSubmitFailed applied to the current state, then sends a ShowSnackBarState with a null id
 * and the string as its text.
 */
package app.experience;

import kotlin.Unit;

import app.errors.BaseViewModel;

import app.ui.state2.AddEditBrivoLorState;

import app.ui.state2.ShowSnackBarState;

import kotlin.jvm.functions.Function2;

public final class TwoArgAction implements Function2<String, Integer, Unit> {

   public final int index;
   public final ExperienceViewModel viewModel;


   public TwoArgAction(ExperienceViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke(String first, Integer second) {
      BaseViewModel viewModel;
      String message;
      Unit result;
      switch (this.index) {
         case 0:
            // The getClass call on the Integer throws NullPointerException if it is null, which
            // halts before any emit; its value is not used otherwise.
            message = (String) first;
            ((Integer) second).getClass();
            viewModel = this.viewModel;
            viewModel.emit(((AddEditBrivoLorState) viewModel.store.getValue()).afterSubmitFailed());
            // The message goes out as text rather than as a resource id, and it is not checked for
            // null here.
            viewModel.sendEvent(new ShowSnackBarState(null, message));
            result = Unit.INSTANCE;
            break;
         case 1:
            message = (String) first;
            ((Integer) second).getClass();
            viewModel = this.viewModel;
            viewModel.emit(((AddEditBrivoLorState) viewModel.store.getValue()).afterSubmitFailed());
            viewModel.sendEvent(new ShowSnackBarState(null, message));
            result = Unit.INSTANCE;
            break;
         default:
            message = (String) first;
            ((Integer) second).getClass();
            viewModel = this.viewModel;
            viewModel.emit(((AddEditBrivoLorState) viewModel.store.getValue()).afterSubmitFailed());
            viewModel.sendEvent(new ShowSnackBarState(null, message));
            result = Unit.INSTANCE;
      }

      return result;
   }
}
