/*
 * Turns a view model and a case index into a no-argument callback, so one class serves every
 * parameterless action of the event edit screen. invoke() picks the action by index. Each action
 * does one of four things: it sends a one-shot event through sendEvent, stores a new state through
 * emit, calls a view model method, or starts a coroutine through launchInContext. Every branch
 * returns Unit.INSTANCE, as Function0 callers expect a value.
 */
package app.event.edit;

import kotlin.Unit;

import app.ui.event.EditCapacityEvent;
import app.ui.event.EditEventScreenState;
import app.ui.event.NavigateBackEvent;
import app.ui.event.SelectSkillEvent;
import app.ui.event.ShowHelpEvent;
import app.ui.event.ShowInfoEvent;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ViewModelAction implements Function0 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ EventEditViewModel viewModel;

    public /* synthetic */ ViewModelAction(EventEditViewModel eventEditViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = eventEditViewModel;
    }

    @Override // pd.Function0
    public final Object invoke() {
        // Several indices share a behavior: 4 and 5 both clear the error state, 6 and 7 both open
        // capacity editing, 8 and 11 both update the location, and 10 and 12 both clear the
        // selected place.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.sendEvent(NavigateBackEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                EventEditViewModel eventEditViewModel = this.viewModel;
                eventEditViewModel.getClass();
                // The work runs in a coroutine started with an empty context, so invoke() can
                // return before the CreateEventAction body finishes.
                eventEditViewModel.launchInContext(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new CreateEventAction(eventEditViewModel, null));
                return Unit.INSTANCE;
            case 2:
                EventEditViewModel eventEditViewModel2 = this.viewModel;
                // The skill picker is requested only while no skill is selected; once one is set,
                // this action does nothing.
                if (((EditEventScreenState) eventEditViewModel2.store.getValue()).getSelectedSkillForEvent() == null) {
                    eventEditViewModel2.sendEvent(SelectSkillEvent.INSTANCE);
                }
                return Unit.INSTANCE;
            case 3:
                EventEditViewModel eventEditViewModel8 = this.viewModel;
                // The first emit stores a copy of the current state with one field replaced; the
                // second emit reads the stored state again, so it builds on that result rather
                // than on the older value.
                eventEditViewModel8.emit(EditEventScreenState.copy$default((EditEventScreenState) eventEditViewModel8.store.getValue(), false, false, false, false, null, null, null, 0, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, 0, null, null, null, false, null, false, false, false, null, null, null, -513, 127));
                // isInputValid() runs only after the first emit, and its result fills the fourth
                // position of the copy.
                eventEditViewModel8.emit(EditEventScreenState.copy$default((EditEventScreenState) eventEditViewModel8.store.getValue(), false, false, false, eventEditViewModel8.isInputValid(), null, null, null, 0, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, 0, null, null, null, false, null, false, false, false, null, null, null, -9, 127));
                return Unit.INSTANCE;
            case 4:
                this.viewModel.clearErrorState();
                return Unit.INSTANCE;
            case 5:
                this.viewModel.clearErrorState();
                return Unit.INSTANCE;
            case 6:
                EventEditViewModel eventEditViewModel3 = this.viewModel;
                // The raw capacity is read from the state when the action runs, not when the
                // callback is built.
                eventEditViewModel3.sendEvent(new EditCapacityEvent(((EditEventScreenState) eventEditViewModel3.store.getValue()).getRawEventCapacity()));
                return Unit.INSTANCE;
            case 7:
                EventEditViewModel eventEditViewModel4 = this.viewModel;
                eventEditViewModel4.sendEvent(new EditCapacityEvent(((EditEventScreenState) eventEditViewModel4.store.getValue()).getRawEventCapacity()));
                return Unit.INSTANCE;
            case 8:
                this.viewModel.updateLocation();
                return Unit.INSTANCE;
            case 9:
                EventEditViewModel eventEditViewModel5 = this.viewModel;
                eventEditViewModel5.getClass();
                // Like case 1, this starts ShowLoadingThenRefresh in a coroutine and returns at
                // once.
                eventEditViewModel5.launchInContext(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new ShowLoadingThenRefresh(eventEditViewModel5, null));
                return Unit.INSTANCE;
            case 10:
                this.viewModel.clearSelectedPlace();
                return Unit.INSTANCE;
            case 11:
                this.viewModel.updateLocation();
                return Unit.INSTANCE;
            case 12:
                this.viewModel.clearSelectedPlace();
                return Unit.INSTANCE;
            case 13:
                EventEditViewModel eventEditViewModel6 = this.viewModel;
                eventEditViewModel6.getClass();
                eventEditViewModel6.sendEvent(new ShowInfoEvent());
                return Unit.INSTANCE;
            case 14:
                EventEditViewModel eventEditViewModel7 = this.viewModel;
                eventEditViewModel7.getClass();
                eventEditViewModel7.sendEvent(new ShowHelpEvent());
                return Unit.INSTANCE;
            // Any index not matched above, including negatives and values over 14, toggles the
            // all-day setting.
            default:
                this.viewModel.toggleAllDay();
                return Unit.INSTANCE;
        }
    }
}
