// Stands in for the R8-renamed surface of Jetpack Compose text fonts (androidx.compose.ui.text.font:
// FontWeight and FontStyle constants, FontFamily) and hands every call on to the real library.
package C1

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Companion constants. */
object u_2 {
    @JvmField val Q: FontWeight = FontWeight.Light
    @JvmField val X: FontWeight = FontWeight.Normal
    @JvmField val Y: FontWeight = FontWeight.Medium
    @JvmField val Z: FontWeight = FontWeight.SemiBold
    @JvmField val m0: FontWeight = FontWeight.Bold
}

/** androidx.compose.ui.text.font.FontStyle, built from its raw value (0 = Normal, 1 = Italic). */
object q_2 {
    operator fun invoke(value: Int): FontStyle = FontStyle(value)

    /** FontStyle.Normal. */
    @JvmStatic
    fun a(): FontStyle = FontStyle.Normal
}

/** FontFamily.Companion constants. */
object j {
    @JvmField val w: FontFamily = FontFamily.Default
}

/** The same constant where the code reads it on FontWeight's own companion (`FontWeight.X`). */
val FontWeight.Companion.X: FontWeight get() = u_2.X
