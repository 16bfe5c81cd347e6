package app.payment

import androidx.compose.ui.text.font.FontFamily
import app.ui3.appFontFamily

/**
 * Hands out the app's font family.
 */
object ColorProvider {
    val default: FontFamily = appFontFamily
    val fontFamily: FontFamily = appFontFamily
    val value: FontFamily = appFontFamily
}
