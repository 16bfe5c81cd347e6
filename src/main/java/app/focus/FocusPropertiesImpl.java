/*
 * Mutable holder of focus settings that implements FocusPropertiesScope. Through the scope, only
 * canFocus and the enter and exit callbacks are read or written. The eight directional and
 * ordering requesters are public fields that this class itself never reads or writes.
 */
package app.focus;

import Bd.n0_2;

public final class FocusPropertiesImpl implements FocusPropertiesScope {
    public boolean canFocus;
    public FocusRequester up;
    public FocusRequester down;
    public FocusRequester left;
    public FocusRequester right;
    public FocusRequester next;
    public FocusRequester previous;
    public FocusRequester start;
    public FocusRequester end;
    public Object enterCallback;
    public Object exitCallback;

    @Override
    public final boolean getCanFocus() {
        return this.canFocus;
    }

    @Override
    public final void setOnEnter(n0_2 onEnter) {
        // Stored as a plain Object, so anything that reads enterCallback or exitCallback must cast
        // it back.
        this.enterCallback = onEnter;
    }

    @Override
    public final void setCanFocus(boolean canFocus) {
        this.canFocus = canFocus;
    }

    @Override
    public final void setOnExit(n0_2 onExit) {
        this.exitCallback = onExit;
    }
}
