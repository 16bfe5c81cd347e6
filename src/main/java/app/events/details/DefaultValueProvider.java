/*
 * Supplies a default or starting value on demand, one kind per $id, so a single class can serve as
 * many different no-argument factories. invoke switches on $id and evaluates that case's
 * expression again on every call. Ids outside 0 to 28 reach the default branch. Several ids share
 * the same expression, such as 0, 1, 3, 4, 18 and 28.
 */
package app.events.details;

import D0.Z_2;

import Pd.b0_2;

import app.continuation.ComponentColors;
import app.continuation.ComponentDefaults;
import app.continuation.ComponentSize;
import app.continuation.ComponentStyle;

import app.events.steps.EventStepsScreenKt;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import registry.Descriptor;
import registry.Descriptors;

import unnamed.Size;

public final class DefaultValueProvider implements Function0 {
    public final int $id;

    public DefaultValueProvider(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        long l = 0L;
        switch (this.$id) {
            case 0:
                return D0.e_2.Q(Boolean.FALSE, Z_2.L);
            case 1:
                return D0.e_2.Q(Boolean.FALSE, Z_2.L);
            case 2:
                return D0.e_2.P(0);
            case 3:
                return D0.e_2.Q(Boolean.FALSE, Z_2.L);
            case 4:
                return D0.e_2.Q(Boolean.FALSE, Z_2.L);
            case 5:
                return Qd.E_2.b;
            case 6:
                return Qd.x_2.b;
            case 7:
                return Qd.u_2.b;
            case 8:
                return Qd.B_2.b;
            case 9:
                return Qd.g_2.b;
            case 10:
                return J1.J1Kt.boxedDp(125);
            case 11:
                // Builds a map from each descriptor's type key to the descriptor, keeping the
                // order of Descriptors.all. When two descriptors share a key, the later one
                // replaces the earlier.
                Iterable iterable = (Iterable) Descriptors.all;
                // Capacity comes from the Kotlin collection helpers: the element count, or 10 for
                // an iterable that is not a Collection, scaled by mapCapacity and then raised to
                // at least 16. For 3 descriptors mapCapacity gives 3 / 0.75 + 1 = 5, which the
                // floor lifts to 16; for 30 it gives 41.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                for (Object obj : iterable) {
                    linkedHashMap.put(((Descriptor) obj).getType().key, obj);
                }
                return linkedHashMap;
            case 12:
                // A new random UUID string on each call.
                return UUID.randomUUID().toString();
            case 13:
                return D0.e_2.Q("", Z_2.L);
            case 14:
                // Reading the field makes sure ComponentDefaults is initialized.
                b0.t_2 defaults = ComponentDefaults.value;
                return Unit.INSTANCE;
            case 15:
                // Each mask test is a constant that is non-zero, since 1, 2, 4 and 8 all lie
                // within 0x1f. So all five arguments are the same W0.W0Kt.getK value, and the 0L
                // branches are never taken.
                return new ComponentColors((1 & 0x1f) != 0 ? W0.W0Kt.getK(androidx.compose.ui.graphics.Color.Companion) : 0L, (0x1f & 2) != 0 ? W0.W0Kt.getK(androidx.compose.ui.graphics.Color.Companion) : 0L, (0x1f & 4) != 0 ? W0.W0Kt.getK(androidx.compose.ui.graphics.Color.Companion) : 0L, (0x1f & 8) != 0 ? W0.W0Kt.getK(androidx.compose.ui.graphics.Color.Companion) : l, W0.W0Kt.getK(androidx.compose.ui.graphics.Color.Companion));
            case 16:
                // Both dimensions start as NaN.
                return new ComponentSize(Float.NaN, Float.NaN);
            case 17:
                return new ComponentStyle(null, J1.m_2.c);
            case 18:
                return D0.e_2.Q(Boolean.FALSE, Z_2.L);
            case 19:
                return D0.e_2.O(0.0f);
            case 20:
                return 0.0f;
            case 21:
                return D0.e_2.Q("", Z_2.L);
            case 22:
                // Passes three names and three null annotation entries, matched by position with
                // the name array.
                return b0_2.e("Size", Size.values(), new String[]{"x-small", "small", "medium"}, new Annotation[][]{(Annotation[]) null, (Annotation[]) null, (Annotation[]) null});
            case 23:
                return D0.e_2.O(0.5f);
            case 24:
                return D0.e_2.O(0.0f);
            case 25:
                return D0.e_2.O(0.0f);
            case 26:
                // Reading the field makes sure EventStepsScreenKt is initialized.
                float scale = EventStepsScreenKt.defaultScale;
                // The result is the constant 1.0f, whatever the field holds.
                return 1.0f;
            case 27:
                return D0.e_2.O(0.5f);
            case 28:
                return D0.e_2.Q(Boolean.FALSE, Z_2.L);
            default:
                // Reached for every id above 28 and for negative ids.
                return Ul.b_2.b();
        }
    }
}
