/*
 * Compose building blocks for the ui3 screens. labeledIconRow draws a rounded card from an
 * AvatarState: an optional icon, a message that fills the free width, and an optional action
 * button. Every colour comes from a fresh ThemeColors2 built by createColorScheme on each call.
 * The rest are small shared helpers: a wrapper that removes the minimum touch-target size,
 * modifiers that pad for window insets or fix a square size, a screen-height percentage, matching
 * 300ms fade transitions, and lookups for coroutine context elements.
 */
package app.ui3

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.avatar.AvatarState
import app.payment.AppPalette
import app.payment.ColorProvider
import app.payment.ThemeColors2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@Composable
fun labeledIconRow(
    modifier: Modifier,
    state: AvatarState,
    onClick: (() -> Unit)?
) {
    // The text gets extra padding only when a message exists and both detailRes and actionLabelRes
    // are -1.
    val clickableText = (state.messageRes != null || state.message != null) && state.detailRes == -1 && state.actionLabelRes == -1
    val shape = RoundedCornerShape(8.dp)

    // Clipping before the background rounds its corners, and the border uses the same 8dp shape.
    // The inner padding is 12dp at the start and 4dp on the other sides.
    Row (
        modifier = modifier
            .clip(shape)
            .background(createColorScheme().cardBackground)
            .border(1.dp, createColorScheme().cardBorder, shape)
            .padding(start = 12.dp, top = 4.dp, end = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon set, the spacer below is still added, so the text starts 8dp after the
        // start padding.
        if (isSet(state.iconRes)) {
            Icon(
                painter = getIcon(state.iconRes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = createColorScheme().onCard
            )
        }
        Spacer(modifier = Modifier.width(8.dp)) // spacing between icon and text
        // weight(1f, fill = true) gives the text all the width left over, which pushes any button
        // to the end of the row. The clickable case adds 14dp on every side.
        val textModifier = if (clickableText) {
            Modifier.weight(1f, fill = true).padding(14.dp)
        } else {
            Modifier.weight(1f, fill = true)
        }
        // The string resource takes precedence over the plain text
        val messageRes = state.messageRes
        // If messageRes and message are both null, requireNotNull throws an
        // IllegalArgumentException.
        val text = if (messageRes != null) getString(messageRes) else requireNotNull(state.message)
        Text(
            text = text,
            modifier = textModifier,
            color = createColorScheme().onCard,
            fontSize = 14.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Medium,
            fontFamily = ColorProvider.default
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The button appears only when an action label is set and a click handler is given. Its
        // content padding is zero, so the label sets its size.
        if (isSet(state.actionLabelRes) && onClick != null) {
            Button(
                onClick = onClick,
                enabled = true,
                shape = RoundedCornerShape(10.dp),
                colors = ButtonColors(
                    containerColor = createColorScheme().buttonContainer,
                    contentColor = createColorScheme().buttonContent,
                    disabledContainerColor = createColorScheme().buttonContainer,
                    disabledContentColor = createColorScheme().buttonDisabledContent
                ),
                contentPadding = PaddingValues()
            ) {
                Text(text = getString(state.actionLabelRes))
            }
        }
    }
}

@Composable
fun provideContent(content: ComposableLambda) {
    // Setting the minimum interactive size to Dp.Unspecified turns off Material 3's enforced
    // minimum touch target, so components inside can be smaller than it.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        content()
    }
}
@Composable
fun Modifier.applyPrimaryBackground(): Modifier {
    // Pads by the navigation bar insets only.
    return this.windowInsetsPadding(WindowInsets.navigationBars)
}

@Composable
fun Modifier.applySecondaryBackground(): Modifier {
    // Pads by all system bar insets, both status and navigation bars.
    return this.windowInsetsPadding(WindowInsets.systemBars)
}

@Composable
fun Modifier.applyTertiaryBackground(): Modifier {
    // Pads by the status bar insets only.
    return this.windowInsetsPadding(WindowInsets.statusBars)
}

// Extension Functions
fun Modifier.paddingLarge(): Modifier = this.size(24.dp)

/** The same 24dp square, as a property. */
val Modifier.paddingLarge: Modifier get() = paddingLarge()
/**
 * This sets both width and height to 16dp rather than adding padding.
 */
fun Modifier.paddingMedium(): Modifier = this.size(16.dp)

// Composable Helper Functions
@Composable
fun percentOfScreenHeight(percent: Float): Float {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.toFloat()
    // The result is in dp. For example, 25 percent of an 800dp screen gives 200f.
    return (percent / 100f) * screenHeight
}

// Pre-defined Color Schemes
fun createColorScheme(): ThemeColors2 = ThemeColors2(
    AppPalette.Tone32, AppPalette.Tone34, AppPalette.Tone1, AppPalette.Tone36, AppPalette.Tone34,
    AppPalette.Tone37, AppPalette.Tone1, AppPalette.Tone39, AppPalette.Tone40, AppPalette.Tone41,
    AppPalette.Tone1, AppPalette.Tone42, AppPalette.Tone43, AppPalette.Tone4, AppPalette.Tone26,
    AppPalette.Tone16, AppPalette.Tone24, AppPalette.Tone17, AppPalette.Tone23, AppPalette.Tone11,
    AppPalette.Tone27, AppPalette.Tone18, AppPalette.Tone20, AppPalette.Tone19, AppPalette.Tone1,
    AppPalette.Tone4, AppPalette.Tone9, AppPalette.Tone10, AppPalette.Tone11, AppPalette.Tone12,
    AppPalette.Tone13, AppPalette.Tone14, AppPalette.Tone15, AppPalette.Tone8, AppPalette.Tone3,
    AppPalette.Tone2, AppPalette.Tone5, AppPalette.Tone6, AppPalette.Tone7, AppPalette.Tone35,
    AppPalette.Tone38, AppPalette.Tone33, AppPalette.Tone30, AppPalette.Tone31, AppPalette.Tone21,
    AppPalette.Tone22, AppPalette.Tone25, AppPalette.Tone28, AppPalette.Tone29
)

// Common Animation Specs
fun createEnterSpec(): EnterTransition = fadeIn(tween(300))
/**
 * It uses the same 300ms duration as createEnterSpec, so content fades in and out at the same
 * speed.
 */
fun createExitSpec(): ExitTransition = fadeOut(tween(300))

// Common Insets Handling
@Composable
fun Modifier.applyInsetsModifier(): Modifier = this.padding(currentInsets)

// Typography Defaults
fun defaultFontFamily(): FontFamily = ColorProvider.default

// Coroutine context element lookups
fun CoroutineContext.Element.elementFor(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    // Returns this element only when its key equals the requested key, and null for any other key.
    if (this.key == key) {
        return this
    }
    return null
}

/**
 * Dropping a matching key leaves an empty context, and any other key leaves the element as it is.
 */
fun CoroutineContext.Element.withoutKey(key: CoroutineContext.Key<*>): CoroutineContext =
    if (this.key == key) EmptyCoroutineContext else this

fun CoroutineContext.Element.plusContext(context: CoroutineContext): CoroutineContext {
    // An empty context has nothing to add, so the element is returned alone.
    if (context === EmptyCoroutineContext) {
        return this
    }
    // The fold adds each element of context onto this one in order. Because + replaces an element
    // with the same key, an element in context overrides this one when their keys match.
    return context.fold<CoroutineContext>(this) { acc, element -> acc + element }
}

/**
 * provideContent takes its content in this form.
 */
typealias ComposableLambda = @Composable () -> Unit

/** The colour of a button's labels and icons. */
val app.theme.AppColors.buttonLabelsAndIcons: androidx.compose.ui.graphics.Color get() = buttonContent
