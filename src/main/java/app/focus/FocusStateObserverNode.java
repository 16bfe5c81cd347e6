/*
 * Node that forwards each focus-state change to its callback, so callback must be set before the
 * first change.
 */
package app.focus;

import pd.c_2;

public final class FocusStateObserverNode extends P0.q_2 implements FocusStateObserver {
    public c_2 callback;

    @Override
    public final void onFocusStateChanged(FocusState focusState) {
        this.callback.invoke(focusState);
    }
}
