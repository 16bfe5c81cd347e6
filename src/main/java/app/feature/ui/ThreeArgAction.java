/*
 * Turns a three-integer callback into a reaction on an EditorViewModel, chosen by the kind fixed
 * at construction. Kind 0 reports a resource error carrying all three integers and a retry action
 * bound to fetchNeededInformation. Every other kind rebuilds the UI state from the current covers
 * and fresh page flags, then shows a snack bar built from the second integer. Each branch returns
 * Unit.
 */
package app.feature.ui;

import kotlin.Unit;

import app.ui.card.ConfirmAction;

import kotlin.jvm.functions.Function3;

import ui.state.EditCoverState;
import ui.state.ResourceError;
import ui.state.ShowSnackBar;

public final class ThreeArgAction implements Function3<Integer, Integer, Integer, Unit> {
    public final EditorViewModel owner;
    public final int kind;

    public ThreeArgAction(EditorViewModel editorViewModel, int n) {
        this.kind = n;
        this.owner = editorViewModel;
    }

    @Override
    public final Unit invoke(Integer object, Integer object2, Integer object3) {
        int n = this.kind;
        // Unboxing happens per branch: kind 0 unboxes all three arguments, so none may be null
        // there, while the other kinds pass the second argument on boxed and ignore the first and
        // third.
        Integer first = (Integer) object;
        switch (n) {
            case 0: {
                int firstValue = first;
                int secondValue = (Integer) object2;
                int thirdValue = (Integer) object3;
                EditorViewModel editorViewModel = this.owner;
                ConfirmAction retry = new ConfirmAction(0, editorViewModel, EditorViewModel.class, "fetchNeededInformation",
                        "fetchNeededInformation()Lkotlinx/coroutines/Job;", 8, 24);
                editorViewModel.sendEvent(new ResourceError(firstValue, secondValue, thirdValue, retry));
                return Unit.INSTANCE;
            }
            case 1: {
                Integer second = (Integer) object2;
                EditorViewModel editorViewModel = this.owner;
                EditCoverState state = (EditCoverState) editorViewModel.uiState.getValue();
                boolean bl = editorViewModel.hasSelectedPage();
                // The copy keeps the current covers and fetcher-loading flag, refreshes the
                // page-limit and page-selection flags from the view model, and sets the fourth
                // value to false.
                editorViewModel.emit(state.copy(state.getCoversViewEntity(), editorViewModel.isUnderPageLimit(), bl, false, state.isInformationFetcherLoading()));
                editorViewModel.sendEvent(new ShowSnackBar(-1, second, null, -1, -1));
                return Unit.INSTANCE;
            }
            default: {
                Integer second = (Integer) object2;
                EditorViewModel editorViewModel = this.owner;
                EditCoverState state = (EditCoverState) editorViewModel.uiState.getValue();
                boolean bl = editorViewModel.hasSelectedPage();
                editorViewModel.emit(state.copy(state.getCoversViewEntity(), editorViewModel.isUnderPageLimit(), bl, false, state.isInformationFetcherLoading()));
                editorViewModel.sendEvent(new ShowSnackBar(-1, second, null, -1, -1));
                return Unit.INSTANCE;
            }
        }
    }
}
