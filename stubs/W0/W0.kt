// Stands in for the R8-renamed surface of Jetpack Compose UI graphics (androidx.compose.ui.graphics:
// Color, RectangleShapeKt, ColorKt) and hands every call on to the real library. As in the renamed
// code, a Color's `.a` and the static helpers work on the packed value (a Long).
package W0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/** androidx.compose.ui.graphics.Color. */
typealias u_2 = Color

/** Boxes a packed colour value. */
fun u_2(packed: Long): Color = Color(packed.toULong())

/** The packed value of a Color. */
val Color.a: Long get() = value.toLong()

/** Color.Unspecified, packed. */
val Color.Companion.k: Long get() = Color.Unspecified.value.toLong()

/** Color.Transparent, packed. */
val Color.Companion.j_2: Long get() = Color.Transparent.value.toLong()

/** Color.copy(alpha = alpha) on a packed colour. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color.copy(alpha = alpha) on a boxed colour, packed. */
fun Color.Companion.b(alpha: Float, color: Color): Long = color.copy(alpha = alpha).value.toLong()

/** androidx.compose.ui.graphics.RectangleShapeKt. */
object L {
    /** RectangleShape. */
    @JvmField val a: Shape = RectangleShape
}

/** androidx.compose.ui.graphics.ColorKt. */
object ColorKt {
    /** toArgb() of a packed colour. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

/** The same for a colour the caller already holds as a Color. */
fun u_2(color: Color): Color = color
