/*
 * Callback taking three Integers, of which only the second is used, passed as the second argument
 * of ShowSnackBar. Case 2 only sends that snack bar. Case 0, case 1 and the default first emit a
 * new screen state and then send the same snack bar, so the state is already stored when the event
 * goes out. The new state is a copy of the current one with the first boolean and one later
 * boolean set to true, and with two values refreshed from canAddOtherListItem() and
 * canAddListItem().
 */
package app.event.edit;

import kotlin.Unit;

import app.ui.event.EditEventScreenState;
import app.ui.event.ShowSnackBar;

import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ViewModelTripleAction implements Function3 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ EventEditViewModel viewModel;

    public /* synthetic */ ViewModelTripleAction(EventEditViewModel eventEditViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = eventEditViewModel;
    }

    @Override // pd.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0:
                ((Integer) obj).intValue();
                int intValue = ((Integer) obj2).intValue();
                ((Integer) obj3).intValue();
                EventEditViewModel eventEditViewModel = this.viewModel;
                // canAddOtherListItem() and canAddListItem() are evaluated while the copy is
                // built, before this emit, so they see the state as it was before this update.
                eventEditViewModel.emit(EditEventScreenState.copy$default((EditEventScreenState) eventEditViewModel.store.getValue(), true, false, false, false, null, null, null, 0, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, 0, null, null, null, eventEditViewModel.canAddOtherListItem(), null, eventEditViewModel.canAddListItem(), true, false, null, null, null, -1073741828, 121));
                eventEditViewModel.sendEvent(new ShowSnackBar(-1, intValue, null, -1, -1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj).intValue();
                int intValue2 = ((Integer) obj2).intValue();
                ((Integer) obj3).intValue();
                EventEditViewModel eventEditViewModel2 = this.viewModel;
                eventEditViewModel2.emit(EditEventScreenState.copy$default((EditEventScreenState) eventEditViewModel2.store.getValue(), true, false, false, false, null, null, null, 0, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, 0, null, null, null, eventEditViewModel2.canAddOtherListItem(), null, eventEditViewModel2.canAddListItem(), true, false, null, null, null, -1073741828, 121));
                eventEditViewModel2.sendEvent(new ShowSnackBar(-1, intValue2, null, -1, -1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj).intValue();
                int intValue4 = ((Integer) obj2).intValue();
                ((Integer) obj3).intValue();
                // Unlike the other cases, this one leaves the screen state unchanged.
                this.viewModel.sendEvent(new ShowSnackBar(-1, intValue4, null, -1, -1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                int intValue3 = ((Integer) obj2).intValue();
                ((Integer) obj3).intValue();
                EventEditViewModel eventEditViewModel3 = this.viewModel;
                eventEditViewModel3.emit(EditEventScreenState.copy$default((EditEventScreenState) eventEditViewModel3.store.getValue(), true, false, false, false, null, null, null, 0, null, null, null, null, false, false, false, false, null, null, null, null, null, null, null, 0, null, null, null, eventEditViewModel3.canAddOtherListItem(), null, eventEditViewModel3.canAddListItem(), true, false, null, null, null, -1073741828, 121));
                eventEditViewModel3.sendEvent(new ShowSnackBar(-1, intValue3, null, -1, -1));
                return Unit.INSTANCE;
        }
    }
}
