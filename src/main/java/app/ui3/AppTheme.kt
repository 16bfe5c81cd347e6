package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.lannera.viwin.R
import app.theme.AppColors

/**
 * The app's theme: one palette and one font family, read by every screen.
 */
private val palette = AppColors()

fun appColors(): AppColors = palette

val LocalAppColors = staticCompositionLocalOf { palette }

/** The palette of the current composition ([LocalAppColors]). */
val LOCAL_APP_COLOR_SCHEME: AppColors
    @Composable get() = LocalAppColors.current

/** A screen's container: the app background, inset from the system bars. */
fun Modifier.screenContainer(): Modifier = UiHelpers.screenContainerModifier(this)

/**
 * The app's font family, loaded from the font resources.
 */
val appFontFamily: FontFamily = FontFamily(Font(R.font.montserrat_semibold, FontWeight.SemiBold))

@get:JvmName("getAppFontFamilyAlias")
val AppFontFamily: FontFamily = appFontFamily

object AppFonts {
    val family: FontFamily = appFontFamily
    val fontFamily: FontFamily = appFontFamily
    val main: FontFamily = appFontFamily
    val defaultFontFamily: FontFamily = appFontFamily
}

/**
 * Text sizes in sp.
 */
object FontSizes {
    fun sp(size: Int): TextUnit = size.sp
    fun f(size: Int): TextUnit = size.sp
    fun textSize(size: Int): TextUnit = size.sp
}

object AppTheme {
    val colorScheme: AppColors = palette

    val typography = Typography()

    val colors: AppColors = palette

    fun colors(): AppColors = palette

    fun colors(composer: Composer?): AppColors = palette

    /** Fills the modifier with the screen background. */
    fun background(composer: Composer?, modifier: Modifier): Modifier = modifier.background(palette.background)

    fun screenBackground(composer: Composer?, modifier: Modifier): Modifier = modifier.background(palette.background)

    /** Keeps content clear of the system bars. */
    fun insetPadding(composer: Composer?, modifier: Modifier): Modifier = modifier.systemBarsPadding()

    /** The square frame of a small icon button. */
    fun iconFrame(modifier: Modifier): Modifier = modifier.size(32.dp)

    class Typography {
        val title = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, color = palette.textPrimary)
        val body = TextStyle(fontFamily = appFontFamily, fontWeight = FontWeight.Normal, fontSize = 14.sp, color = palette.textPrimary)
    }
}
