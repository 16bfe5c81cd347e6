/*
 * Holds two static helpers next to the abstract attribute lookup. One emits a panel node into a
 * composition, and the other turns a float into text rounded to one decimal place.
 */
package app.concurrent;

import D0.n_2;
import D0.r_2;
import D0.w0;
import app.attributes.AttributeProvider;
import app.panel.PanelNodeApplier;
import app.panel.PanelUpdate;
import ui.scroll.PanelBlock;

import java.util.Map;

public abstract class DisplayHelper implements AttributeProvider {
    public static volatile HandlerExecutor cachedHandler;

    @Override
    public abstract Map getAttributes();

    /**
     * Emits a node built by a PanelBlock factory over the composer's applier. It creates the node
     * when O is set and calls i0 otherwise, then applies the two PanelUpdate values and closes the
     * groups. When t() returns a scope, a PanelUpdate carrying i is stored in its d field.
     */
    public static final void renderPanel(n_2 composer, int i) {
        r_2 MaxDp = (r_2) composer;
        MaxDp.X(853176503);
        D0.a_2 applier = MaxDp.a;
        PanelBlock factory = new PanelBlock(19, (PanelNodeApplier) applier);
        MaxDp.W(1886828752);
        if (!(applier instanceof PanelNodeApplier)) {
            D0.e_2.L();
            throw null;
        }
        MaxDp.T();
        if (MaxDp.O) {
            MaxDp.l(new PanelBlock(18, factory));
        } else {
            MaxDp.i0();
        }
        D0.e_2.c0(MaxDp, null, PanelUpdate.first);
        D0.e_2.c0(MaxDp, null, PanelUpdate.second);
        MaxDp.p(true);
        MaxDp.p(false);
        w0 t = MaxDp.t();
        if (t == null) {
            return;
        }
        t.d = new PanelUpdate(i);
    }

    public static final String formatFloat(float f) {
        if (Float.isNaN(f)) {
            return "NaN";
        }
        // NaN and the two infinities get fixed words, so the scaling below never sees them.
        if (Float.isInfinite(f)) {
            return f < 0.0f ? "-Infinity" : "Infinity";
        }
        // The value is scaled by 10, rounded half up and scaled back: 2.36 gives 23.6, then 24,
        // then "2.4". The int cast truncates toward zero, so -2.36 gives -23.6, cast to -23, a
        // difference of -0.6, and "-2.3".
        int max = Math.max(1, 0);
        float f2 = f * ((float) Math.pow(10.0f, max));
        int i = (int) f2;
        float f3 = (f2 - i >= 0.5f ? i + 1 : i) / ((float) Math.pow(10.0f, max));
        return max > 0 ? String.valueOf(f3) : String.valueOf((int) f3);
    }
}
