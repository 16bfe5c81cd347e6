package app.ui3

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

// Small pieces of the event cards and screens in EventScreens.kt.

/** An icon before a one-line text: [IconLabel] at the start of its row. */
@Composable
fun IconText(
    modifier: Modifier,
    text: String,
    icon: Painter,
    tint: Color,
    singleLine: Boolean,
    isUnderlined: Boolean,
    ellipsis: Boolean,
    isBold: Boolean
) {
    IconLabel(
        modifier = modifier,
        text = text,
        icon = icon,
        tint = tint,
        iconAtStart = true,
        fillWidth = false,
        singleLine = singleLine || ellipsis,
        underlined = isUnderlined
    )
}

/** The soft round shadow under a skill badge. */
fun Modifier.badgeShadow(): Modifier = shadow(elevation = 2.dp, shape = CircleShape)

/** [percent] of the screen's height, in dp. */
@Composable
fun screenHeightPercent(percent: Float): Float = LocalConfiguration.current.screenHeightDp * percent / 100f

/** The back arrow of a screen's top bar. */
@Composable
fun BackButton(onClick: () -> Unit) = app.components.BackButton(onClick = onClick)
