/*
 * Exposes the app's font family as the primary text family.
 */
package theme

import androidx.compose.ui.text.font.FontFamily
import app.ui3.appFontFamily

object Fonts {
    val primary: FontFamily = appFontFamily
}
