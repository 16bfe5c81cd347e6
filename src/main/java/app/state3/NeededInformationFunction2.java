/*
 * Two-argument callback bound to a StateViewModel that turns a message and a code into a UI event
 * chosen by itemType. Type 3 sends a ServerError carrying an ActionDispatcher that names the
 * receiver's fetchNeededInformation method. Any other type sends a ShowSnackBar holding only the
 * message.
 */
package app.state3;

import app.ui.screen2.ActionDispatcher;
import app.ui.state4.ServerError;
import app.ui.state4.ShowSnackBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NeededInformationFunction2 implements Function2 {
    public final int itemType;
    public final StateViewModel receiver;

    public NeededInformationFunction2(StateViewModel receiver, int itemType) {
        this.itemType = itemType;
        this.receiver = receiver;
    }

    /**
     * The code is unboxed on every path, so it must be a non-null Integer even when the snack bar
     * ignores it.
     */
    public final Object invoke(Object message, Object code) {
        switch (this.itemType) {
            case 3:
                ((Integer)code).intValue();
                ((StateViewModel)this.receiver).sendEvent((new ServerError(((String)message), ((Integer)code).intValue(), new ActionDispatcher(0, ((StateViewModel)this.receiver), StateViewModel.class, "fetchNeededInformation", "fetchNeededInformation()Lkotlinx/coroutines/Job;", 8, 2))));
                return Unit.INSTANCE;
        }
        ((Integer)code).intValue();
        ((StateViewModel)this.receiver).sendEvent((new ShowSnackBar(null, ((String)message), 27)));
        return Unit.INSTANCE;
    }
}
