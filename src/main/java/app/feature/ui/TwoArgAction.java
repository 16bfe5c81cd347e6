/*
 * Turns a message-and-code callback into a reaction on an EditorViewModel, chosen by the kind
 * fixed at construction. Kind 0 sends a server error with the message, the code and a retry action
 * bound to fetchNeededInformation. Every other kind rebuilds the UI state from the current covers
 * and fresh page flags, then shows a snack bar with the message text.
 */
package app.feature.ui;

import kotlin.Unit;

import app.ui.card.ConfirmAction;

import kotlin.jvm.functions.Function2;

import ui.state.EditCoverState;
import ui.state.ServerError;
import ui.state.ShowSnackBar;

public final class TwoArgAction implements Function2<String, Integer, Unit> {
    public final EditorViewModel owner;
    public final int kind;

    public TwoArgAction(EditorViewModel editorViewModel, int n) {
        this.kind = n;
        this.owner = editorViewModel;
    }

    @Override
    public final Unit invoke(String object, Integer object2) {
        int n2 = this.kind;
        String message = (String) object;
        // The code is unboxed only in kind 0, so a null code fails there but is ignored by the
        // other kinds.
        Integer code = (Integer) object2;
        switch (n2) {
            case 0: {
                int codeValue = code;
                EditorViewModel editorViewModel = this.owner;
                ConfirmAction retry = new ConfirmAction(0, editorViewModel, EditorViewModel.class, "fetchNeededInformation",
                        "fetchNeededInformation()Lkotlinx/coroutines/Job;", 8, 25);
                editorViewModel.sendEvent(new ServerError(message, codeValue, retry));
                return Unit.INSTANCE;
            }
            case 1: {
                EditorViewModel editorViewModel = this.owner;
                EditCoverState state = (EditCoverState) editorViewModel.uiState.getValue();
                boolean bl = editorViewModel.hasSelectedPage();
                editorViewModel.emit(state.copy(state.getCoversViewEntity(), editorViewModel.isUnderPageLimit(), bl, false, state.isInformationFetcherLoading()));
                // The message goes in the third ShowSnackBar slot with the second left null, the
                // reverse of ThreeArgAction, which passes an integer second and a null third.
                editorViewModel.sendEvent(new ShowSnackBar(-1, null, message, -1, -1));
                return Unit.INSTANCE;
            }
            default: {
                EditorViewModel editorViewModel = this.owner;
                EditCoverState state = (EditCoverState) editorViewModel.uiState.getValue();
                boolean bl = editorViewModel.hasSelectedPage();
                editorViewModel.emit(state.copy(state.getCoversViewEntity(), editorViewModel.isUnderPageLimit(), bl, false, state.isInformationFetcherLoading()));
                editorViewModel.sendEvent(new ShowSnackBar(-1, null, message, -1, -1));
                return Unit.INSTANCE;
            }
        }
    }
}
