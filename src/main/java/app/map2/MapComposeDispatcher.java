/*
 * Re-invokes one of ten map composables with the arguments it captured, acting as a Function2 of a
 * composer and a number that is ignored. mode picks the target, from UserMarkerOffset at 0 to
 * Compass at 9 or any unlisted value. Each call passes the stored changed flags, with the low bit
 * set, through D0.e_2.d0. The two object slots and the boolean feed different parameters in each
 * mode. The constructor used must put each value where its mode's branch expects it, or the casts
 * in invoke throw ClassCastException.
 */
package app.map2;

import android.content.Context;
import app.continuation.MapControlsKt;
import app.continuation.MapControlsState;
import app.continuation.MapState;
import app.core2.LocationProviderKt;
import app.core2.MapLayerKt;
import app.core2.MapPermissionsKt;
import app.core2.MapStyleKt;
import app.icons.MapIconKt;
import app.session.LocationConfig;
import app.session.MapLabelKt;
import app.session.MapLayerConfig;
import app.session.MapStyleConfig;
import app.ui3.CompassKt;
import app.ui3.ZoomButtonsKt;
import app.ui4.MapStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MapComposeDispatcher implements Function2 {
    public final int mode;
    /**
     * Holds the changed bits from the original call. Each branch ORs in 1 before converting them
     * with D0.e_2.d0.
     */
    public final int $$changed;
    public final boolean $defaultBehaviorEnabled;
    public final Object $modifier$delegate;
    public final Object $callback$inlined;

    /**
     * Takes the changed flags first and the mode second. obj goes to the modifier slot and obj2 to
     * the callback slot.
     */
    public MapComposeDispatcher(int i, int i2, Object obj, Object obj2, boolean z, boolean z2) {
        this.mode = i2;
        this.$defaultBehaviorEnabled = z;
        this.$modifier$delegate = obj;
        this.$callback$inlined = obj2;
        this.$$changed = i;
    }

    /**
     * Fixes mode 9, which falls to the default branch and calls Compass with exactly these
     * arguments.
     */
    public MapComposeDispatcher(P0.r_2 modifier, MapStateHolder mapStateHolder, boolean z, int i) {
        this.mode = 9;
        this.$modifier$delegate = modifier;
        this.$callback$inlined = mapStateHolder;
        this.$defaultBehaviorEnabled = z;
        this.$$changed = i;
    }

    /**
     * Puts obj in the modifier slot and obj2 in the callback slot, with changed given before mode.
     */
    public MapComposeDispatcher(Object obj, boolean z, Object obj2, int i, int i2) {
        this.mode = i2;
        this.$modifier$delegate = obj;
        this.$defaultBehaviorEnabled = z;
        this.$callback$inlined = obj2;
        this.$$changed = i;
    }

    /**
     * In this order the first object goes to the callback slot and the second to the modifier
     * slot, the reverse of the other constructors.
     */
    public MapComposeDispatcher(boolean z, Object obj, Object obj2, int i, int i2) {
        this.mode = i2;
        this.$defaultBehaviorEnabled = z;
        this.$callback$inlined = obj;
        this.$modifier$delegate = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        D0.n_2 composer = (D0.n_2) obj;
        // The number is cast and read in every branch, but its value is never passed on.
        Number number = (Number) obj2;
        switch (i) {
            // Mode 0 expects a P0.r_2 in the modifier slot and a pd.c_2 in the callback slot.
            case 0:
                number.intValue();
                int updateChangedFlags = D0.e_2.d0(this.$$changed | 1);
                boolean z = this.$defaultBehaviorEnabled;
                pd.c_2 function1 = (pd.c_2) this.$callback$inlined;
                MapComposables.UserMarkerOffset((P0.r_2) this.$modifier$delegate, z, function1, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Mode 1 uses the modifier slot for a pd.a_2, which is passed last, after the
            // callback.
            case 1:
                number.intValue();
                ZoomButtonsKt.ZoomButtons(this.$defaultBehaviorEnabled, (pd.c_2) this.$callback$inlined, (pd.a_2) this.$modifier$delegate, composer, D0.e_2.d0(this.$$changed | 1));
                return Unit.INSTANCE;
            // Mode 2 expects MapControlsState in the modifier slot and an L0.c_2 in the callback
            // slot.
            case 2:
                number.intValue();
                int updateChangedFlags2 = D0.e_2.d0(this.$$changed | 1);
                L0.c_2 composableLambda = (L0.c_2) this.$callback$inlined;
                MapControlsKt.MapControls((MapControlsState) this.$modifier$delegate, this.$defaultBehaviorEnabled, composableLambda, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Mode 3 needs a Context in the callback slot and MapState in the modifier slot.
            case 3:
                number.intValue();
                int updateChangedFlags3 = D0.e_2.d0(this.$$changed | 1);
                MapPermissionsKt.MapPermissions((MapState) this.$modifier$delegate, this.$defaultBehaviorEnabled, (Context) this.$callback$inlined, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            // Mode 4 expects a P0.o_2 in the callback slot and a pd.a_2 in the modifier slot.
            case 4:
                number.intValue();
                int updateChangedFlags4 = D0.e_2.d0(this.$$changed | 1);
                boolean z2 = this.$defaultBehaviorEnabled;
                P0.o_2 modifierCompanion = (P0.o_2) this.$callback$inlined;
                MapIconKt.MapIcon(z2, (pd.a_2) this.$modifier$delegate, modifierCompanion, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            // Modes 5, 6 and 8 share one shape: the boolean, then a config from the callback slot,
            // then a P0.r_2 modifier.
            case 5:
                number.intValue();
                int updateChangedFlags5 = D0.e_2.d0(this.$$changed | 1);
                LocationConfig locationConfig = (LocationConfig) this.$callback$inlined;
                P0.r_2 modifier = (P0.r_2) this.$modifier$delegate;
                LocationProviderKt.LocationProvider(this.$defaultBehaviorEnabled, locationConfig, modifier, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 6:
                number.intValue();
                int updateChangedFlags6 = D0.e_2.d0(this.$$changed | 1);
                MapStyleConfig mapStyleConfig = (MapStyleConfig) this.$callback$inlined;
                P0.r_2 modifier2 = (P0.r_2) this.$modifier$delegate;
                MapStyleKt.MapStyle(this.$defaultBehaviorEnabled, mapStyleConfig, modifier2, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            // Mode 7 takes a String from the modifier slot and a pd.c_2 from the callback slot.
            case 7:
                number.intValue();
                int updateChangedFlags7 = D0.e_2.d0(this.$$changed | 1);
                MapLabelKt.MapLabel(this.$defaultBehaviorEnabled, (String) this.$modifier$delegate, (pd.c_2) this.$callback$inlined, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 8:
                number.intValue();
                int updateChangedFlags8 = D0.e_2.d0(this.$$changed | 1);
                MapLayerConfig mapLayerConfig = (MapLayerConfig) this.$callback$inlined;
                P0.r_2 modifier3 = (P0.r_2) this.$modifier$delegate;
                MapLayerKt.MapLayer(this.$defaultBehaviorEnabled, mapLayerConfig, modifier3, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            // Mode 9, and any other value not matched above, ends here.
            default:
                number.intValue();
                int updateChangedFlags9 = D0.e_2.d0(this.$$changed | 1);
                MapStateHolder mapStateHolder = (MapStateHolder) this.$callback$inlined;
                boolean z3 = this.$defaultBehaviorEnabled;
                CompassKt.Compass((P0.r_2) this.$modifier$delegate, mapStateHolder, z3, composer, updateChangedFlags9);
                return Unit.INSTANCE;
        }
    }
}
