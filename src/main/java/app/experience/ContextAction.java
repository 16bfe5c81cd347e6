/*
 * Acts as a no-argument callback bound to an AddEditBrivoLorViewModel and a Context, where index
 * picks which date picker opens.
 */
package app.experience;

import kotlin.Unit;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextAction implements Function0 {

   /**
    * Index 0 opens the start date picker; 1 and every other value open the end date picker.
    */
   public final int index;
   public final AddEditBrivoLorViewModel viewModel;
   public final Context context;


   public ContextAction(AddEditBrivoLorViewModel viewModel, Context context, int index) {
      this.index = index;
      this.viewModel = viewModel;
      this.context = context;
   }

   @Override
   public Object invoke() {
      Unit result;
      // Each branch passes along the Context captured at construction, and invoke always returns
      // Unit.
      switch (this.index) {
         case 0:
            this.viewModel.showStartDatePicker(this.context);
            result = Unit.INSTANCE;
            break;
         case 1:
            this.viewModel.showEndDatePicker(this.context);
            result = Unit.INSTANCE;
            break;
         default:
            this.viewModel.showEndDatePicker(this.context);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
