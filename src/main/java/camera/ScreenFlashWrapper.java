/*
 * Wraps a U_2 screen flash so that clearing runs under a lock and only when a clear is pending.
 * clear() goes through completePendingScreenFlashClear(), which checks and resets the pendingClear
 * flag while holding the lock. waitForLock() lets another thread block until that is done.
 */
package camera;

import C.U_2;

import app.ui3.StripeHelper;

import ad.Unit;

public final class ScreenFlashWrapper implements U_2 {
    public final U_2 screenFlash;
    public boolean pendingClear = false;
    /**
     * Guards pendingClear and the call to the wrapped clear().
     */
    public final Object lock = new Object();

    public ScreenFlashWrapper(U_2 screenFlash) {
        this.screenFlash = screenFlash;
    }

    public final void completePendingScreenFlashClear() {
        synchronized (this.lock) {
            if (this.pendingClear) {
                U_2 u_2 = this.screenFlash;
                Unit unit = null;
                if (u_2 != null) {
                    u_2.clear();
                    unit = Unit.INSTANCE;
                }
                // A null wrapped flash leaves unit null, which is how the error case is told
                // apart.
                if (unit == null) {
                    StripeHelper.logError("ScreenFlashWrapper", "completePendingScreenFlashClear: screenFlash is null!");
                }
            } else {
                StripeHelper.logWarning("ScreenFlashWrapper", "completePendingScreenFlashClear: none pending!");
            }
            // Reset on every path, so a pending clear is completed at most once.
            this.pendingClear = false;
        }
    }

    // Only acquires and releases the lock, waiting for any running clear to finish.
    public final void waitForLock() {
        synchronized (this.lock) {
        }
    }

    @Override // C.U_2
    public final void clear() {
        completePendingScreenFlashClear();
    }
}
