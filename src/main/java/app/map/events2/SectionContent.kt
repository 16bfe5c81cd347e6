/*
 * Holds private composable lambdas used as ready-made content blocks: three text items with a
 * LazyItemScope receiver, plus four overlays with an AnimatedVisibilityScope receiver, two showing
 * a spinning progress indicator and two showing a fixed icon. Each lambda reads its colors from
 * UiHelpers.createColorScheme() at composition time and its font from AppFonts, so it follows
 * whatever scheme that helper returns. The lambdas share no state, so they can be composed in any
 * order.
 */
package app.map.events2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.AppFonts
import app.ui3.UiHelpers

// ============================================================================
// SECTION CONTENT COMPOSABLES
// ============================================================================

// List item texts and loading overlays shown inside AnimatedVisibility
private val HeaderTitleContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(2131951890),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = UiHelpers.createColorScheme().onSurface,
        fontSize = 16.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily
    )
}

/**
 * Sits between the two 16sp headings in style: smaller 14sp text and only 4dp of top padding, so
 * it reads as attached to the item above.
 */
private val SubtitleTextContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(2131951889),
        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
        color = UiHelpers.createColorScheme().onSurface,
        fontSize = 14.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily
    )
}

/**
 * Uses the same padding, size and weight as the header lambda, so only the string resource tells
 * the two apart.
 */
private val SectionLabelContent: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(2131951882),
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        color = UiHelpers.createColorScheme().onSurface,
        fontSize = 16.sp,
        fontStyle = FontStyle.Normal,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppFonts.fontFamily
    )
}

/**
 * The Box has no size of its own, so it wraps its 30dp child. Because background comes before clip
 * in the chain, the fill is drawn as a plain rectangle, and the rounded clip applies only to what
 * is drawn inside it.
 */
private val AnimatedSpacerContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .background(UiHelpers.createColorScheme().background)
            .clip(RoundedCornerShape(SectionShapes.cornerSize))
    ) {
        // Shows an indeterminate spinner, since no progress value is passed; the track color comes
        // from the scheme's progressTrack entry.
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp).align(Alignment.Center),
            color = UiHelpers.createColorScheme().primary,
            trackColor = UiHelpers.createColorScheme().progressTrack
        )
    }
}

/**
 * Uses the same box and clip layout as the spinner overlay, but shows a static icon in place of
 * the indicator.
 */
private val AnimatedIconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .background(UiHelpers.createColorScheme().background)
            .clip(RoundedCornerShape(SectionShapes.cornerSize))
    ) {
        // Passes a null contentDescription, so accessibility services treat the icon as
        // decorative.
        Icon(
            painter = painterResource(2131231000),
            contentDescription = null,
            modifier = Modifier.size(30.dp).align(Alignment.Center),
            tint = UiHelpers.createColorScheme().primary
        )
    }
}

/**
 * Draws the same spinner overlay as the first one, as a separate lambda value.
 */
private val AnimatedSpacerContentSecond: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .background(UiHelpers.createColorScheme().background)
            .clip(RoundedCornerShape(SectionShapes.cornerSize))
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(30.dp).align(Alignment.Center),
            color = UiHelpers.createColorScheme().primary,
            trackColor = UiHelpers.createColorScheme().progressTrack
        )
    }
}

/**
 * Draws the same icon overlay as the first icon lambda, using the same drawable and tint.
 */
private val AnimatedIconContentSecond: @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        modifier = Modifier
            .background(UiHelpers.createColorScheme().background)
            .clip(RoundedCornerShape(SectionShapes.cornerSize))
    ) {
        Icon(
            painter = painterResource(2131231000),
            contentDescription = null,
            modifier = Modifier.size(30.dp).align(Alignment.Center),
            tint = UiHelpers.createColorScheme().primary
        )
    }
}
