// Stands in for the R8-renamed surface of Jetpack Compose layout (androidx.compose.ui.layout:
// LayoutCoordinates, Placeable, MeasurePolicy, LayoutKt and LayoutCoordinatesKt) and hands every
// call on to the real library.
package m1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode

/** androidx.compose.ui.layout.LayoutCoordinates. */
typealias r_2 = LayoutCoordinates

/** LayoutCoordinates.size, packed (width high, height low). */
fun LayoutCoordinates.F(): Long = size.packedValue

/** androidx.compose.ui.layout.Placeable.PlacementScope. */
typealias U_2 = androidx.compose.ui.layout.Placeable.PlacementScope

/** androidx.compose.ui.layout.Placeable. */
typealias V_2 = androidx.compose.ui.layout.Placeable

/** androidx.compose.ui.layout.MeasurePolicy. */
typealias I_2 = androidx.compose.ui.layout.MeasurePolicy

/** LayoutKt + LayoutCoordinatesKt. */
object b0_2 {
    /** modifierMaterializerOf(modifier), as the older inlined Layout calls it. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun h(modifier: Modifier): @Composable SkippableUpdater<ComposeUiNode>.() -> Unit = modifierMaterializerOf(modifier)

    /** boundsInRoot(). */
    @JvmStatic
    fun e(coordinates: LayoutCoordinates): Rect = coordinates.boundsInRoot()
}
