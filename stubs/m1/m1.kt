// Stands in for the R8-renamed surface of Jetpack Compose layout (androidx.compose.ui.layout:
// LayoutCoordinates, Placeable, MeasurePolicy, LayoutKt and LayoutCoordinatesKt) and hands every
// call on to the real library. The LayoutKt/LayoutCoordinatesKt facade b0_2 is the Java class beside this file.
package m1

import androidx.compose.ui.layout.LayoutCoordinates

/** androidx.compose.ui.layout.LayoutCoordinates. */
typealias r_2 = LayoutCoordinates

/** LayoutCoordinates.size, packed (width high, height low). */
fun LayoutCoordinates.F(): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFF_FFFFL)

/** androidx.compose.ui.layout.Placeable.PlacementScope. */
typealias U_2 = androidx.compose.ui.layout.Placeable.PlacementScope

/** androidx.compose.ui.layout.Placeable. */
typealias V_2 = androidx.compose.ui.layout.Placeable

/** androidx.compose.ui.layout.MeasurePolicy. */
typealias I_2 = androidx.compose.ui.layout.MeasurePolicy
