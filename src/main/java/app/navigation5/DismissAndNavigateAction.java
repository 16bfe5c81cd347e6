/*
 * Runs a one-shot callback stored in a MutableState and clears it, then pops the NavController
 * back stack once. The kind value picks a switch branch, but both branches are identical, so any
 * kind behaves the same.
 */
package app.navigation5;

import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndNavigateAction implements Function0 {
    public final int kind;
    public final MutableState callbackState;
    public final NavController navigator;

    /**
     * The parameter order is navigator, state, kind, unlike the field declaration order, so
     * callers must pass arguments in constructor order.
     */
    public DismissAndNavigateAction(NavController navigator, MutableState callbackState, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.callbackState = callbackState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState state = this.callbackState;
                // A null state value skips both the callback and the clearing, but the back stack
                // is still popped. A non-null value must be a Function0, or the cast throws.
                if (state.getValue() != null) {
                    Object value = state.getValue();
                    Function0 callback = (Function0) value;
                    if (callback != null) {
                        callback.invoke();
                    }
                    // Clearing after the call makes a stored callback run at most once. If the
                    // callback throws, the state keeps its value and popBackStack is not reached.
                    state.setValue(null);
                }
                // The pop happens whether or not a callback was pending.
                this.navigator.popBackStack();
                return Unit.INSTANCE;
            default:
                MutableState pendingState = this.callbackState;
                if (pendingState.getValue() != null) {
                    Object pendingValue = pendingState.getValue();
                    Function0 pendingCallback = (Function0) pendingValue;
                    if (pendingCallback != null) {
                        pendingCallback.invoke();
                    }
                    pendingState.setValue(null);
                }
                this.navigator.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
