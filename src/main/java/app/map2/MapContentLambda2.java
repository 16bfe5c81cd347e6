/*
 * Captures every argument of MapComposables.MapboxMapContent and calls it again with the same
 * values when invoked with a composer. This lets the map content be re-run with its original
 * inputs.
 */
package app.map2;

import app.options.MapOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapContentLambda2 implements Function2 {
    public final pd.c_2 content;
    public final boolean clickable;
    public final boolean enabled;
    public final int changedFlags2;
    public final P0.r_2 $modifier;
    public final int $$changed;
    public final int $$default;
    public final MapOptions $mapOptions;
    public final pd.c_2 onCameraChanged;
    public final pd.c_2 onLoad;
    public final pd.c_2 onTap;
    public final boolean rotateEnabled;
    public final boolean zoomEnabled;
    public final Double zoom;

    /**
     * The arguments are stored in call order, so the three ints become the first changed mask, the
     * second mask and the default mask.
     */
    public MapContentLambda2(P0.r_2 modifier, MapOptions mapOptions, boolean z, boolean z2, boolean z3, boolean z4, Double d, pd.c_2 function1, pd.c_2 function12, pd.c_2 function13, pd.c_2 function14, int i, int i2, int i3) {
        this.$modifier = modifier;
        this.$mapOptions = mapOptions;
        this.enabled = z;
        this.clickable = z2;
        this.rotateEnabled = z3;
        this.zoomEnabled = z4;
        this.zoom = d;
        this.onTap = function1;
        this.onLoad = function12;
        this.onCameraChanged = function13;
        this.content = function14;
        this.$$changed = i;
        this.changedFlags2 = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Number but never used.
        D0.n_2 composer = (D0.n_2) obj;
        ((Number) obj2).intValue();
        // Only the first mask gets its low bit set. The second is converted as it is, and
        // $$default is passed through unchanged.
        int updateChangedFlags = D0.e_2.d0(this.$$changed | 1);
        int updateChangedFlags2 = D0.e_2.d0(this.changedFlags2);
        MapComposables.MapboxMapContent(this.$modifier, this.$mapOptions, this.enabled, this.clickable, this.rotateEnabled, this.zoomEnabled, this.zoom, this.onTap, this.onLoad, this.onCameraChanged, this.content, composer, updateChangedFlags, updateChangedFlags2, this.$$default);
        return Unit.INSTANCE;
    }
}
