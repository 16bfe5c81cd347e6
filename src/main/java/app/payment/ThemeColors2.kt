package app.payment

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * A colour scheme built from palette tones; its named roles are those of the app palette, so
 * screens that read it look like the rest of the app.
 */
class ThemeColors2(vararg tones: Color) : AppColors() {
    val tones: List<Color> = tones.toList()
}
