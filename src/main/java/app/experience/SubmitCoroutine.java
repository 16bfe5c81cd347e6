/*
 * Runs the submit step of the add/edit experience form as a coroutine body on
 * AddEditBrivoLorViewModel. It rejects edit mode without a selected id, marks the state, then
 * validates name, position, start date, end date and link from a fresh read of the store. Invalid
 * input is written back as per-field error ids. Valid input launches ApplyChangesAction with the
 * current experiences, a SaveExperienceCoroutine and a SubmitResultAction. The body never suspends
 * and ends each path with Unit.
 */
package app.experience;

import kotlinx.coroutines.CoroutineScope;

import U4.E5;

import kotlin.Unit;

import android.webkit.URLUtil;

import app.data.ExperienceData;

import app.ui.state2.AddEditBrivoLorState;

import app.ui.state2.ErrorState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

public final class SubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   public final AddEditBrivoLorViewModel viewModel;


   public SubmitCoroutine(AddEditBrivoLorViewModel viewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
   }

   /**
    * The value argument is ignored; a new instance only needs the view model and the continuation.
    */
   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new SubmitCoroutine(this.viewModel, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SubmitCoroutine coroutine = (SubmitCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      // The body runs at once on the new instance, its return value is dropped and Unit is
      // returned.
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      E5.d(result);
      AddEditBrivoLorViewModel viewModel = this.viewModel;
      AddEditBrivoLorState state = (AddEditBrivoLorState) viewModel.store.getValue();
      boolean isInEditMode = state.isInEditMode();
      Unit unit = Unit.INSTANCE;
      String selectedId = state.getSelectedId();
      // Editing needs to know which entry is being edited, so a missing id sends an ErrorState
      // event and stops before any state change.
      if (isInEditMode && selectedId == null) {
         viewModel.sendEvent(new ErrorState(2131952267, 2131952202, 2131952161, false, null));
         return unit;
      }

      // The trailing int tells copy$default which of the passed arguments to ignore in favor of
      // the current values, so only the fields it leaves clear are replaced.
      viewModel.emit(AddEditBrivoLorState.copy$default(state, null, null, null, null, null, null, null, null, null, false, false, false, false, false, false, true, 0, 0, 0, 0, 0, 8298495));
      // The store is read again because the emit above replaced the value that state still holds.
      AddEditBrivoLorState form = (AddEditBrivoLorState) viewModel.store.getValue();
      boolean nameBlank = StringsKt.isBlank(form.name);
      // Each error holds a resource id, or -1 for no error; fieldsValid is 1 only when the name is
      // filled and drops to 0 on any later blank field.
      int isValid = 0;
      int fieldsValid;
      int nameError;
      if (nameBlank) {
         fieldsValid = 0;
         nameError = 2131952200;
      } else {
         fieldsValid = 1;
         nameError = -1;
      }

      int positionError;
      if (StringsKt.isBlank(form.position)) {
         fieldsValid = 0;
         positionError = 2131952194;
      } else {
         positionError = -1;
      }

      int startDateError;
      if (StringsKt.isBlank(form.startDate)) {
         fieldsValid = 0;
         startDateError = 2131952198;
      } else {
         startDateError = -1;
      }

      // The end date is only checked when the experience is not marked as current
      int endDateError;
      if (!form.isCurrentlyWorking && StringsKt.isBlank(form.endDate)) {
         fieldsValid = 0;
         endDateError = 2131952195;
      } else {
         endDateError = -1;
      }

      String link = form.link;
      int linkError;
      if (!StringsKt.isBlank(link) && !URLUtil.isHttpsUrl(link)) {
         linkError = 2131952191;
      } else {
         // isValid takes fieldsValid only here, so a bad link keeps it 0 even when every other
         // field is filled.
         isValid = fieldsValid;
         linkError = -1;
      }

      if (isValid == 0) {
         boolean filled = viewModel.isFormFilled();
         // Writes all five error ids back together with fresh changed and filled flags, so the
         // form shows every problem at once.
         viewModel.emit(AddEditBrivoLorState.copy$default(form, null, null, null, null, null, null, null, null, null, false, false, false, viewModel.isFormChanged(), filled, false, false, nameError, positionError, startDateError, endDateError, linkError, 2138111));
      }

      if (isValid == 0) {
         return unit;
      }

      // Experience data must be present to submit; if it is null, an IllegalArgumentException is
      // thrown before anything is launched.
      ExperienceData data = state.getData();
      if (data == null) {
         throw new IllegalArgumentException("Required value was null.");
      }

      SaveExperienceCoroutine save = new SaveExperienceCoroutine(viewModel, isInEditMode, selectedId, state, null);
      SubmitResultAction onResult = new SubmitResultAction(viewModel, 5);
      ApplyChangesAction apply = new ApplyChangesAction(viewModel, data.experiences, save, onResult, null);
      viewModel.launchInContext(EmptyCoroutineContext.INSTANCE, apply);
      return unit;
   }
}
