/*
 * Callback taking three Integers that asks the screen for a date picker. Each call unboxes its
 * arguments, then sends a DatePickerEvent carrying those three values and a new
 * ViewModelContextAction that reloads the initial data with the stored Context.
 */
package app.event.edit;

import android.content.Context;

import kotlin.Unit;

import app.ui.event.DatePickerEvent;

import kotlin.jvm.functions.Function3;

public final /* synthetic */ class ViewModelContextTripleAction implements Function3 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ Context context;
    public final /* synthetic */ EventEditViewModel viewModel;

    public /* synthetic */ ViewModelContextTripleAction(EventEditViewModel eventEditViewModel, Context context, int i) {
        this.caseIndex = i;
        this.viewModel = eventEditViewModel;
        this.context = context;
    }

    @Override // pd.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments are cast and unboxed before the switch, so a null or non-Integer argument
        // throws here, whatever the case index.
        final int intValue = ((Integer) obj).intValue();
        final int intValue2 = ((Integer) obj2).intValue();
        final int intValue3 = ((Integer) obj3).intValue();
        // Case 0 and the default differ only in the index given to the inner callback, 2 or 1;
        // both of those indices call loadInitialData, so the two branches behave alike.
        switch (this.caseIndex) {
            case 0:
                Context context = this.context;
                EventEditViewModel eventEditViewModel = this.viewModel;
                ViewModelContextAction viewModelContextAction = new ViewModelContextAction(eventEditViewModel, context, 2);
                eventEditViewModel.sendEvent(new DatePickerEvent(intValue, intValue2, intValue3, viewModelContextAction));
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                EventEditViewModel eventEditViewModel2 = this.viewModel;
                ViewModelContextAction viewModelContextAction2 = new ViewModelContextAction(eventEditViewModel2, context2, 1);
                eventEditViewModel2.sendEvent(new DatePickerEvent(intValue, intValue2, intValue3, viewModelContextAction2));
                return Unit.INSTANCE;
        }
    }
}
