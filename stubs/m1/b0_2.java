// Stands in for the renamed androidx.compose.ui.layout.LayoutKt (package m1) and hands on to it.
package m1;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import kotlin.jvm.functions.Function3;

@SuppressWarnings("rawtypes")
public final class b0_2 {
    private b0_2() {
    }

    /** modifierMaterializerOf(modifier), as the older inlined Layout calls it. */
    @SuppressWarnings("deprecation")
    public static Function3 h(Modifier modifier) {
        return LayoutKt.modifierMaterializerOf(modifier);
    }

    /** LayoutCoordinatesKt.boundsInRoot(coordinates). */
    public static androidx.compose.ui.geometry.Rect e(androidx.compose.ui.layout.LayoutCoordinates coordinates) {
        return androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInRoot(coordinates);
    }
}
