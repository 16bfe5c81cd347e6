/*
 * Draws a rounded, clickable settings card: a title, an optional trailing icon, and a subtitle
 * that fades in only while the card is highlighted. All colors come from UiHelpers.colors(). Only
 * the border color is animated, and the card's height change is animated through
 * animateContentSize.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Border color rules: enabled and highlighted uses content, enabled and not highlighted uses
 * border, disabled uses border whatever the highlight. The chosen color tweens over 500 ms, and
 * the body is one expression chained through let.
 */
@Composable
fun SettingsItem(
    modifier: Modifier,
    title: String,
    icon: Painter?,
    subtitle: String?,
    isHighlighted: Boolean,
    isEnabled: Boolean,
    clickListener: () -> Unit,
) = (
    if (isEnabled) {
        // colors() is called again at each use rather than held in a value.
        UiHelpers.colors().let {
            if (isHighlighted) {
                it.content
            } else {
                it.border
            }
        }
    } else {
        // A disabled card shows the same border color as an enabled, unhighlighted one; only its
        // background differs.
        UiHelpers.colors().border
    }
).let {
    // The label is empty, so the animation has no name in tooling.
    animateColorAsState(
        targetValue = it,
        animationSpec = tween(500),
        label = "",
    )
}.let { value ->
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(
                    shape = RoundedCornerShape(12.dp),
                ).background(
                    color =
                        if (isEnabled) {
                            // Clipping comes before the background, so the background is drawn
                            // with the 12dp rounded corners.
                            UiHelpers.colors().background
                        } else {
                            UiHelpers.colors().backgroundDisabled
                        },
                    shape = RectangleShape,
                ).clickable(
                    interactionSource =
                        remember {
                            // clickable stays attached when disabled; taps are then ignored by the
                            // remembered lambda, and no ripple is shown.
                            MutableInteractionSource()
                        },
                    indication =
                        if (isEnabled) {
                            // The ripple is only drawn while enabled.
                            ripple(color = UiHelpers.colors().ripple)
                        } else {
                            null
                        },
                    onClick =
                        remember(isEnabled, clickListener) {
                            { if (isEnabled) clickListener() }
                        },
                ).border(
                    width = if (isHighlighted) 2.dp else 1.dp,
                    color = value.value,
                    shape = RoundedCornerShape(12.dp),
                ).padding(
                    all = 16.dp,
                ).animateContentSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The title keeps its natural width, and the weighted Spacer pushes any icon to the end of
        // the row.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Center alignment applies within the title's own width.
            Text(
                text = title,
                modifier = Modifier,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.Y,
                color = UiHelpers.colors().content,
                fontSize = 17.sp,
                fontFamily = AppFonts.family,
                textAlign = TextAlign.Center,
            )

            Spacer(
                modifier =
                    Modifier.weight(1f),
            )

            // With a null icon, nothing is placed after the spacer.
            icon?.let { data ->
                Icon(
                    painter = data,
                    contentDescription = null,
                    modifier = UiHelpers.iconModifier(Modifier),
                    tint = UiHelpers.colors().content,
                )
            }
        }

        // Visibility needs both highlighted and a non-null subtitle. Fade-in lasts 500 ms and
        // fade-out 300 ms, with 16dp above the subtitle.
        AnimatedVisibility(
            visible = (isHighlighted && subtitle != null),
            modifier =
                Modifier
                    .padding(
                        top = 16.dp,
                    ).fillMaxWidth(),
            enter =
                fadeIn(
                    animationSpec = tween(500),
                ),
            exit =
                fadeOut(
                    animationSpec = tween(300),
                ),
        ) {
            // While fading out after the subtitle turns null, this block is still drawn, so
            // orEmpty gives it empty text.
            Text(
                text = subtitle.orEmpty(),
                color = UiHelpers.colors().content,
                fontSize = 15.sp,
                fontFamily = AppFonts.family,
            )
        }
    }
}
