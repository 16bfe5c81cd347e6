/*
 * Turns a three-number callback into a snackbar event on the attendees view model, using only the
 * first number.
 */
package app.events.attendees;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import screen.ShowSnackBar;

public final class SessionEventHandler implements Function3 {
    public final int mode;
    public final AttendeesViewModel session;

    public SessionEventHandler(AttendeesViewModel attendeesViewModel, int i) {
        this.mode = i;
        this.session = attendeesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        // All three arguments must be Numbers, or a ClassCastException is thrown. The second and
        // third are read, but their values are dropped.
        int intValue = ((Number) obj).intValue();
        ((Number) obj2).intValue();
        ((Number) obj3).intValue();
        // Every mode sends the same ShowSnackBar, with the first number as its second argument and
        // -1 in the other numeric slots.
        switch (i) {
            case 0:
                this.session.sendEvent(new ShowSnackBar(-1, Integer.valueOf(intValue), null, -1, -1));
                return Unit.INSTANCE;
            case 1:
                this.session.sendEvent(new ShowSnackBar(-1, Integer.valueOf(intValue), null, -1, -1));
                return Unit.INSTANCE;
            default:
                this.session.sendEvent(new ShowSnackBar(-1, Integer.valueOf(intValue), null, -1, -1));
                return Unit.INSTANCE;
        }
    }
}
