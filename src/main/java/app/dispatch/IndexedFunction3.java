/*
 * Three-argument callback bound to an AuthViewModel that packs three integers into a
 * ProfileFieldUpdate event and sends it; the index does not change the result.
 */
package app.dispatch;

import app.authstate.ProfileFieldUpdate;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IndexedFunction3 implements Function3 {
    public final int index;
    public final AuthViewModel receiver;

    public IndexedFunction3(AuthViewModel owner, int index) {
        this.index = index;
        this.receiver = owner;
    }

    /**
     * All three arguments must be non-null Integers, because each is unboxed while the event is
     * built; they are passed to the event in the order first, second, third.
     */
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.index) {
            case 0:
            case 1:
                ((AuthViewModel)this.receiver).sendEvent((new ProfileFieldUpdate(((Integer)first).intValue(), ((Integer)second).intValue(), ((Integer)third).intValue())));
                return Unit.INSTANCE;
        }
        ((AuthViewModel)this.receiver).sendEvent((new ProfileFieldUpdate(((Integer)first).intValue(), ((Integer)second).intValue(), ((Integer)third).intValue())));
        return Unit.INSTANCE;
    }
}
