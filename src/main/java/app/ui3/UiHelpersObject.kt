package app.ui3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.ThemeColors2
import app.theme.AppColors

/**
 * The screens' shared helpers under one name: colour schemes, screen and icon modifiers,
 * transitions and small checks. Modifier helpers are plain functions, so code that passes the
 * composer itself can call them too.
 */
object UiHelpers {
    @JvmStatic
    fun createColorScheme(): ThemeColors2 = app.ui3.createColorScheme()

    fun colors(): AppColors = appColors()

    fun getColors(): AppColors = appColors()

    fun createEnterSpec(): EnterTransition = app.ui3.createEnterSpec()

    fun createExitSpec(): ExitTransition = app.ui3.createExitSpec()

    /** Fixed colours of the light scheme that some screens name directly. */
    object LightColors {
        val AddSkillBackground = Color(0xFFF6F7F9)
        val LightAppColor = Color(0xFF1D5FD1)
        val LightHintTextColor = Color(0xFF9CA3AF)
    }

    /** Whether a string or drawable id was set (-1 and 0 mean none). */
    fun isValidResourceId(id: Int?): Boolean = id != null && id != -1 && id != 0

    fun isValidIndex(list: List<*>, index: Int): Boolean = index in list.indices

    // Icon sizes
    fun iconModifier(modifier: Modifier): Modifier = modifier.size(24.dp)

    fun iconSize(modifier: Modifier): Modifier = modifier.size(24.dp)

    fun smallIconSize(modifier: Modifier): Modifier = modifier.size(16.dp)

    fun squareSize(modifier: Modifier): Modifier = modifier.size(36.dp)

    fun paddingLarge(modifier: Modifier): Modifier = modifier.paddingLarge()

    fun overlayButtonModifier(modifier: Modifier): Modifier =
        modifier.size(40.dp).clip(CircleShape).background(appColors().overlayBackground)

    fun decorate(modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(8.dp))

    fun shrinkWrap(modifier: Modifier): Modifier = modifier.wrapContentSize()

    // Screen layout
    fun screenModifier(modifier: Modifier): Modifier = modifier.background(appColors().background)

    fun screenContainerModifier(modifier: Modifier): Modifier = modifier.background(appColors().background).systemBarsPadding()

    fun screenStyle(modifier: Modifier): Modifier = modifier.background(appColors().background)

    fun screenInsets(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    fun screenPadding(modifier: Modifier): Modifier = modifier.screenPadding()

    fun contentModifier(modifier: Modifier): Modifier = modifier.padding(horizontal = 16.dp)

    fun contentPadding(modifier: Modifier): Modifier = modifier.padding(bottom = 16.dp)

    fun itemModifier(composer: Composer?, modifier: Modifier): Modifier = modifier.fillMaxWidth().padding(vertical = 8.dp)

    // System bar insets: navigation bar, all system bars, status bar
    fun applyPrimaryBackground(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    fun applyPrimaryBackground(composer: Composer?, modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    fun applySecondaryBackground(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    fun applySecondaryBackground(composer: Composer?, modifier: Modifier): Modifier = modifier.systemBarsPadding()

    fun applyTertiaryBackground(modifier: Modifier): Modifier = modifier.statusBarsPadding()

    fun applyInsetsModifier(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** The app palette. */
    val colorScheme: AppColors get() = appColors()
}

/**
 * The horizontal padding of a screen's content.
 */
fun Modifier.screenPadding(): Modifier = padding(horizontal = 16.dp)

/** The app palette under the name some screens use. */
fun themeColors(): AppColors = appColors()

/** Fills the screen with the app background. */
fun Modifier.screenBackground(): Modifier = background(appColors().background)

/** Keeps content below the status bar. */
fun Modifier.withStatusBarPadding(): Modifier = statusBarsPadding()

/** Keeps content above the navigation bar. */
fun Modifier.withNavigationBarPadding(): Modifier = navigationBarsPadding()

/** The size of a small icon button. */
fun Modifier.iconButtonSize(): Modifier = size(40.dp)

/** Text weights: titles are semi-bold, body text normal. */
val FontWeight.Companion.titleWeight: FontWeight get() = SemiBold

val FontWeight.Companion.bodyWeight: FontWeight get() = Normal

/** Whether a resource id was given (-1 and 0 mean none). */
fun isSet(resId: Int): Boolean = resId != -1 && resId != 0

/** A string resource, for composables. */
@Composable
fun getString(resId: Int): String = stringResource(resId)

/** A drawable resource as a painter, for composables. */
@Composable
fun getIcon(resId: Int): Painter = painterResource(resId)

/** Padding that keeps content clear of the system bars. */
val currentInsets: PaddingValues
    @Composable get() = WindowInsets.systemBars.asPaddingValues()

/** Keeps content below the status bar. */
fun Modifier.topInset(): Modifier = statusBarsPadding()

/** The size of a small inline icon. */
fun Modifier.smallIconSize(): Modifier = size(16.dp)

/** Lets a screen's content scroll vertically. */
@Composable
fun Modifier.screenScroll(): Modifier = verticalScroll(rememberScrollState())

/** Whether a text has something to show. */
fun hasText(text: String?): Boolean = !text.isNullOrBlank()

/** A text size in sp that does not grow with the user's font scale. */
val Int.nonScaledSp: TextUnit
    @Composable get() = (this / LocalDensity.current.fontScale).sp

/** The size of an icon in a row or button. */
fun Modifier.iconSize(): Modifier = size(24.dp)

/** Keeps content below the status bar. */
fun Modifier.topInsetPadding(): Modifier = statusBarsPadding()

fun Modifier.statusBarsPaddingCompat(): Modifier = statusBarsPadding()

/** Keeps content above the navigation bar. */
fun Modifier.bottomInsetPadding(): Modifier = navigationBarsPadding()

fun Modifier.navigationBarsPaddingCompat(): Modifier = navigationBarsPadding()

fun Modifier.applyBottomInsetsModifier(): Modifier = navigationBarsPadding()

/** Keeps a screen's content clear of both system bars. */
fun Modifier.applyContentInsetsModifier(): Modifier = systemBarsPadding()

/** The weight of text typed into a text field. */
fun textFieldFontWeight(): FontWeight = FontWeight.Medium
