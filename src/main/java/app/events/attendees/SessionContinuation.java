/*
 * Holds the suspended state of AttendeesViewModel.loadAttendeeStatus between resumptions, with
 * label, result and the saved locals as its fields.
 */
package app.events.attendees;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public int label;
    public final AttendeesViewModel owner;
    public Object result;
    public pd.g_2 callback;
    public AttendeesViewModel session;
    public boolean started;

    public SessionContinuation(AttendeesViewModel attendeesViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = attendeesViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value in result and sets the sign bit of label while keeping its low
        // bits. It then calls loadAttendeeStatus again with this object, so that call can continue
        // from the saved label.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AttendeesViewModel.loadAttendeeStatus(this.owner, false, null, null, this);
    }
}
