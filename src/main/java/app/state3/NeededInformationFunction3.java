/*
 * Three-argument callback bound to a StateViewModel that sends a UI event chosen by itemType. Type
 * 3 sends a ShowSelectionDialog built from the three integers, plus an ActionDispatcher naming the
 * receiver's fetchNeededInformation method. Any other type sends a ShowSnackBar holding only the
 * first integer, with its message slot left null.
 */
package app.state3;

import app.ui.screen2.ActionDispatcher;
import app.ui.state4.ShowSelectionDialog;
import app.ui.state4.ShowSnackBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NeededInformationFunction3 implements Function3 {
    public final int itemType;
    public final StateViewModel receiver;

    public NeededInformationFunction3(StateViewModel receiver, int itemType) {
        this.itemType = itemType;
        this.receiver = receiver;
    }

    /**
     * All three arguments are unboxed on both paths, so each must be a non-null Integer, even when
     * the snack bar uses only the first.
     */
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.itemType) {
            case 3:
                ((Integer)first).intValue();
                ((Integer)second).intValue();
                ((Integer)third).intValue();
                ((StateViewModel)this.receiver).sendEvent((new ShowSelectionDialog(((Integer)first).intValue(), ((Integer)second).intValue(), ((Integer)third).intValue(), new ActionDispatcher(0, ((StateViewModel)this.receiver), StateViewModel.class, "fetchNeededInformation", "fetchNeededInformation()Lkotlinx/coroutines/Job;", 8, 1))));
                return Unit.INSTANCE;
        }
        ((Integer)first).intValue();
        ((Integer)second).intValue();
        ((Integer)third).intValue();
        ((StateViewModel) this.receiver).sendEvent(new ShowSnackBar((Integer)first, null, 29));
        return Unit.INSTANCE;
    }
}
