/*
 * Holds two Function2 behaviors picked by kind: kind 0 calls Composables.SwitchContent with flag
 * and a Composer, and kind 1 combines two Boolean arguments with flag.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;

import app.core2.Composables;

import kotlin.Unit;

public final class SwitchAction implements kotlin.jvm.functions.Function2 {

    // Fields
    public final boolean flag;
    public final int kind;

    // The int argument only selects this constructor; the kind is always 0.
    public SwitchAction(int kind, boolean flag) {
        super();
        this.kind = 0;
        this.flag = flag;
    }

    /**
     * Selects kind 1, the Boolean-combining behavior.
     */
    public SwitchAction(boolean flag) {
        super();
        this.kind = 1;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int i = D0.e_2.d0(1);
                Composables.SwitchContent(flag, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                boolean flag1 = ((Boolean) o).booleanValue();
                boolean flag2 = ((Boolean) o1).booleanValue();
                // With flag false, (true, false) gives false; with flag true it gives true; a
                // false first argument always gives false.
                return flag1 && (flag || flag2);
            }
        }
    }
}
