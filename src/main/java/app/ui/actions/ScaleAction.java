/*
 * Composable callback that calls Composables.ScaleContent with the stored scale and count and the
 * value D0.e_2.d0 returns for flags.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

import app.core2.Composables;

import kotlin.Unit;

public final class ScaleAction implements kotlin.jvm.functions.Function2 {

    // Fields
    public final float scale;
    public final int flags;
    public final int count;

    public ScaleAction(float scale, int flags, int count) {
        super();
        this.scale = scale;
        this.flags = flags;
        this.count = count;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // OR with 1 sets the lowest bit, so flags 4 becomes 5 and flags 5 stays 5.
        int j = D0.e_2.d0(flags | 1);
        Composables.ScaleContent(scale, composer, j, count);
        return Unit.INSTANCE;
    }
}
