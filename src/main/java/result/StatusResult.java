/*
 * Pairs a result object with a Play services Status.
 */
package result;

import app.ui4.StateHolder;

import com.google.android.gms.common.api.Status;

/**
 * Holds a result together with its {@link Status}.
 */
public final class StatusResult {
    public final Object result;
    public final Status status;

    public StatusResult(Object result, Status status) {
        this.result = result;
        this.status = status;
    }

    @Override
    public final String toString() {
        // Renders both fields through StateHolder, status before result, for debug output.
        StateHolder holder = new StateHolder(this);
        holder.addDebugField("status", this.status);
        holder.addDebugField("result", this.result);
        return holder.toString();
    }
}
