/*
 * Callback taking a String and an Integer that reports an error to the screen. It sends a
 * ServerError with the text, the int, a true flag and a callback that reloads the initial data
 * with the stored Context.
 */
package app.event.edit;

import android.content.Context;

import kotlin.Unit;

import app.ui.event.ServerError;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class ViewModelStringAction implements Function2 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ Context context;
    public final /* synthetic */ EventEditViewModel viewModel;

    public /* synthetic */ ViewModelStringAction(EventEditViewModel eventEditViewModel, Context context, int i) {
        this.caseIndex = i;
        this.viewModel = eventEditViewModel;
        this.context = context;
    }

    @Override // pd.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        // A null or non-Integer second argument fails here, before any event is sent.
        int intValue = ((Integer) obj2).intValue();
        // Case 0 builds the reload callback with index 0 and the default with index 3; both
        // indices run loadInitialData, so the branches behave alike.
        switch (this.caseIndex) {
            case 0:
                Context context = this.context;
                EventEditViewModel eventEditViewModel = this.viewModel;
                ViewModelContextAction viewModelContextAction = new ViewModelContextAction(eventEditViewModel, context, 0);
                eventEditViewModel.sendEvent(new ServerError(str, intValue, true, viewModelContextAction, null));
                return Unit.INSTANCE;
            default:
                Context context2 = this.context;
                EventEditViewModel eventEditViewModel2 = this.viewModel;
                ViewModelContextAction viewModelContextAction2 = new ViewModelContextAction(eventEditViewModel2, context2, 3);
                eventEditViewModel2.sendEvent(new ServerError(str, intValue, true, viewModelContextAction2, null));
                return Unit.INSTANCE;
        }
    }
}
