// Stands in for an R8 outline class that the shrunk app parked in androidx.lifecycle: static helpers
// R8 cut out of inlined Compose runtime code (Layout's composite-key-hash update, a remembered
// MutableInteractionSource, rememberCoroutineScope). Each hands on to the real runtime API.
package androidx.lifecycle;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class m0_2 {
    private m0_2() {
    }

    /** Layout's tail: remember the composite key hash and apply it to the node. */
    @SuppressWarnings("unchecked")
    public static void v(int hash, Composer composer, int value, Object setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, (Function2<Object, Integer, Unit>) setter);
    }

    /** remember { MutableInteractionSource() }, in the slot the caller found empty. */
    public static MutableInteractionSource l(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** rememberCoroutineScope's remembered holder, in the slot the caller found empty. */
    public static D0.A_2 k(CoroutineContext context, Composer composer) {
        D0.A_2 holder = new D0.A_2(EffectsKt.createCompositionCoroutineScope(context, composer));
        composer.updateRememberedValue(holder);
        return holder;
    }
}
