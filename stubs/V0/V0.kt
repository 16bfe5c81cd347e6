// Stands in for the R8-renamed surface of Jetpack Compose UI geometry (androidx.compose.ui.geometry:
// Offset) and hands every call on to the real library. As in the renamed code, `.a` and the static
// helpers work on the packed value (a Long).
package V0

import androidx.compose.ui.geometry.Offset

/** androidx.compose.ui.geometry.Offset. */
typealias c_2 = Offset

private fun unpack(packed: Long): Offset =
    Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

/** The packed value of an Offset. */
val Offset.a: Long get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFF_FFFFL)

/** Offset.x of a packed offset. */
fun Offset.Companion.e(packed: Long): Float = unpack(packed).x

/** Offset.y of a packed offset. */
fun Offset.Companion.f(packed: Long): Float = unpack(packed).y

/** Offset.times(operand) of a packed offset, packed. */
fun Offset.Companion.k(operand: Float, packed: Long): Long = (unpack(packed) * operand).a
