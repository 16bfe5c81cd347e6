/*
 * Wraps a view model and an Android Context as a no-argument callback; every case index, including
 * the default, calls loadInitialData with the stored context, so the index only tells instances
 * apart.
 */
package app.event.edit;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ViewModelContextAction implements Function0 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ Context context;
    public final /* synthetic */ EventEditViewModel viewModel;

    public /* synthetic */ ViewModelContextAction(EventEditViewModel eventEditViewModel, Context context, int i) {
        this.caseIndex = i;
        this.viewModel = eventEditViewModel;
        this.context = context;
    }

    @Override // pd.Function0
    public final Object invoke() {
        // The Context is captured at construction, so each invocation loads with that same
        // context, however late it runs.
        switch (this.caseIndex) {
            case 0:
                this.viewModel.loadInitialData(this.context);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.loadInitialData(this.context);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.loadInitialData(this.context);
                return Unit.INSTANCE;
            default:
                this.viewModel.loadInitialData(this.context);
                return Unit.INSTANCE;
        }
    }
}
