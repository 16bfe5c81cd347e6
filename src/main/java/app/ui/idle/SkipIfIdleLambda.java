package app.ui.idle;

import D0.n_2;
import D0.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Emits nothing. When the low two bits of the flags equal 2 it lets the composer skip the group;
 * otherwise it just returns.
 */
public final class SkipIfIdleLambda implements Function2 {
    public static final SkipIfIdleLambda INSTANCE = new SkipIfIdleLambda();

    @Override
    public Object invoke(Object object, Object object2) {
        n_2 composer = (n_2) object;
        // nothing changed: skip the group when the composer allows it
        if ((((Number) object2).intValue() & 3) == 2) {
            r_2 impl = (r_2) composer;
            if (impl.B()) {
                impl.O();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
