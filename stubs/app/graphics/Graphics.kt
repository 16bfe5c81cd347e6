// Stands in for Compose ui-graphics names that the app's compiled screens put in app.graphics
// (the boxed Color and RectangleShape), and hands on to the real library.
package app.graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Color, boxed as compiled code passes it where a nullable colour is expected. */
typealias ColorValue = Color

fun ColorValue(color: Color): Color = color

object GraphicsHelpers {
    @JvmField val rectangleShape: Shape = RectangleShape
}
