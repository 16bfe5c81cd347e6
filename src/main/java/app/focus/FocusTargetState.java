/*
 * Tracks owners in three sets, enter, exit and active, plus a fourth, pending, and schedules an
 * invalidateNodes call through the dispatcher. hasPendingInvalidation checks only the enter,
 * active and exit sets, and pendingSet is not part of that check or of the scheduling count.
 */
package app.focus;

import Z.C_2;
import Z.G_2;

import lb.A_2;

public final class FocusTargetState {
    public final A_2 dispatcher;
    public final Ma.j invalidateCallback;
    public final C_2 enterSet;
    public final C_2 exitSet;
    public final C_2 activeSet;
    public final C_2 pendingSet;

    public FocusTargetState(A_2 performInvalidation, Ma.j onInvalidated) {
        this.dispatcher = performInvalidation;
        this.invalidateCallback = onInvalidated;
        int ignored = G_2.a;
        this.enterSet = new C_2();
        this.exitSet = new C_2();
        this.activeSet = new C_2();
        this.pendingSet = new C_2();
    }

    public final boolean hasPendingInvalidation() {
        // pendingSet is not consulted, so entries there alone never make this return true.
        return this.enterSet.h() || this.activeSet.h() || this.exitSet.h();
    }

    public final void onStateChanged(C_2 observableStates, Object owner) {
        // Schedules invalidation only when the first entry is added across the tracked sets.
        if (observableStates.a(owner) && (this.enterSet.d + this.exitSet.d + this.activeSet.d) == 1) {
            // Wraps this instance and the invalidateNodes name in an Ma.j and passes it to the
            // dispatcher instead of invalidating inline.
            Ma.j dispatch = new Ma.j(0, this, FocusTargetState.class, "invalidateNodes", "invalidateNodes()V", 0, 22);
            this.dispatcher.invoke(dispatch);
        }
    }
}
