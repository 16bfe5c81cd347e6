/*
 * Watches touches for a popup owner. A press inside the showing popup schedules the owner's
 * runnable after 250 ms, and a release removes it, so a release within 250 ms keeps it from
 * running.
 */
package ui.widget;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import ui.widget.B0_2;

public final class PopupTouchListener implements View.OnTouchListener {
    public final B0_2 owner;

    public PopupTouchListener(B0_2 popupOwner) {
        this.owner = popupOwner;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        B0_2 owner = this.owner;
        if (action == 0) {
            PopupWindow popupWindow = owner.A0;
            // Coordinates are truncated to ints and must lie in [0, width) and [0, height) of the
            // popup; a null or hidden popup schedules nothing.
            if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < owner.A0.getWidth() && y >= 0 && y < owner.A0.getHeight()) {
                owner.w0_2.postDelayed(owner.s0, 250);
            }
        } else if (action == 1) {
            owner.w0_2.removeCallbacks(owner.s0);
        }
        // Returning false leaves the event unconsumed for other handlers.
        return false;
    }
}
