/*
 * Scope through which focus settings are written: the canFocus flag and the enter and exit
 * callbacks.
 */
package app.focus;

import Bd.n0_2;

public interface FocusPropertiesScope {
    boolean getCanFocus();

    void setOnEnter(n0_2 onEnter);

    void setCanFocus(boolean canFocus);

    void setOnExit(n0_2 onExit);
}
