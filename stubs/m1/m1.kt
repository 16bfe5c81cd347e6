// Stands in for the R8-renamed surface of Jetpack Compose layout (androidx.compose.ui.layout:
// LayoutCoordinates, Placeable, MeasurePolicy, IntrinsicMeasurable, LayoutKt and LayoutCoordinatesKt) and hands every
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

/** androidx.compose.ui.layout.IntrinsicMeasurable. */
typealias H_2 = androidx.compose.ui.layout.IntrinsicMeasurable

/** IntrinsicMeasurable.minIntrinsicWidth(height). */
fun androidx.compose.ui.layout.IntrinsicMeasurable.d(height: Int): Int = minIntrinsicWidth(height)

/** IntrinsicMeasurable.maxIntrinsicWidth(height). */
fun androidx.compose.ui.layout.IntrinsicMeasurable.H(height: Int): Int = maxIntrinsicWidth(height)

/** IntrinsicMeasurable.minIntrinsicHeight(width). */
fun androidx.compose.ui.layout.IntrinsicMeasurable.S(width: Int): Int = minIntrinsicHeight(width)

/** IntrinsicMeasurable.maxIntrinsicHeight(width). */
fun androidx.compose.ui.layout.IntrinsicMeasurable.T(width: Int): Int = maxIntrinsicHeight(width)

/** PlacementScope's static placeRelative(placeable, x, y) outline, called on the scope. */
fun androidx.compose.ui.layout.Placeable.PlacementScope.f(placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int) =
    placeable.placeRelative(x, y)

/** PlacementScope's static place(placeable, x, y) outline, called on the scope. */
fun androidx.compose.ui.layout.Placeable.PlacementScope.d(placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int) =
    placeable.place(x, y)

/** PlacementScope's static placeRelativeWithLayer(placeable, x, y) outline, called on the scope. */
fun androidx.compose.ui.layout.Placeable.PlacementScope.g(placeable: androidx.compose.ui.layout.Placeable, x: Int, y: Int) =
    placeable.placeRelativeWithLayer(x, y)
