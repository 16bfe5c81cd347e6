/*
 * Turns a text-and-number callback into a snackbar event carrying the text, whichever mode the
 * handler was built with.
 */
package app.events.attendees;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screen.ShowSnackBar;

public final class SessionMessageHandler implements Function2 {
    public final int mode;
    public final AttendeesViewModel session;

    public SessionMessageHandler(AttendeesViewModel attendeesViewModel, int i) {
        this.mode = i;
        this.session = attendeesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // The first argument must be a String or null, and the second a Number. The number is cast
        // but never used.
        String str = (String) obj;
        ((Number) obj2).intValue();
        // All modes send ShowSnackBar with the text in its third slot and -1 or null elsewhere.
        switch (i) {
            case 0:
                this.session.sendEvent(new ShowSnackBar(-1, null, str, -1, -1));
                return Unit.INSTANCE;
            case 1:
                this.session.sendEvent(new ShowSnackBar(-1, null, str, -1, -1));
                return Unit.INSTANCE;
            default:
                this.session.sendEvent(new ShowSnackBar(-1, null, str, -1, -1));
                return Unit.INSTANCE;
        }
    }
}
