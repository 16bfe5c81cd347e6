// Stands in for Compose UI graphics' ColorKt under its renamed package and hands on to it.
package ui.widget

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorKt {
    @JvmStatic
    fun toArgb(color: Color): Int = color.toArgb()
}
