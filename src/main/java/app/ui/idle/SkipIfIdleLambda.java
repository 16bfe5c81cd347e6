/*
 * Composable body that draws nothing. It only lets Compose skip its group when nothing changed,
 * and returns Unit in every case.
 */
package app.ui.idle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkipIfIdleLambda implements Function2 {
    /**
     * Stateless singleton, so one instance serves every caller.
     */
    public static final SkipIfIdleLambda INSTANCE = new SkipIfIdleLambda();

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // nothing changed: skip the group when the composer allows it
        if ((((Number) object2).intValue() & 3) == 2) {
            Composer impl = (Composer) composer;
            if (impl.getSkipping()) {
                impl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
