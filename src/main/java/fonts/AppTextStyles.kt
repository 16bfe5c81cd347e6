package fonts

import androidx.compose.ui.text.font.FontFamily
import app.ui3.appFontFamily

/** Font families of the app's text styles. */
object AppTextStyles {
    /** The text font: the app's font family. */
    val RUBIK: FontFamily = appFontFamily
}
