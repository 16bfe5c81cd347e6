// Stands in for the R8-renamed surface of Jetpack Compose units (androidx.compose.ui.unit: Dp, Density,
// IntSize, Velocity) and hands every call on to the real library. As in the renamed code, `.a`/`.w`
// and the static helpers work on the raw values (packed Long, float dp).
package J1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity

/** androidx.compose.ui.unit.Dp. */
typealias e_2 = Dp

/** Boxes a raw dp value given as an Int (Dp(Float) serves Float values). */
fun e_2(value: Int): Dp = Dp(value.toFloat())

/** A boxed Dp for Java callers (Java can't reach Dp's constructor). */
fun boxedDp(value: Int): Any = Dp(value.toFloat())

/** The raw value of a Dp. */
val Dp.w: Float get() = value

/** Dp equality on raw values (equals-impl0). */
fun Dp.Companion.a(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/** androidx.compose.ui.unit.Density. */
typealias b_2 = Density

/** Density.toDp(px: Int), raw dp. */
fun Density.i0(px: Int): Float = px.toDp().value

/** androidx.compose.ui.unit.IntSize. */
typealias j = IntSize

/** The packed value of an IntSize (width high, height low). */
val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFF_FFFFL)

/** androidx.compose.ui.unit.Velocity. */
typealias o_2 = Velocity

/** Velocity.x of a packed velocity. */
fun Velocity.Companion.b(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

/** Velocity.y of a packed velocity. */
fun Velocity.Companion.c(packed: Long): Float = Float.fromBits(packed.toInt())
