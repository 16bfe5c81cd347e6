/*
 * Draws the inside of a button row: an optional icon or leading label, the main text, and an
 * optional round dropdown icon. All settings arrive through the constructor, and invoke() lays
 * them out one after another in a Row, each centred vertically. The text color comes from one of
 * three sources in a fixed order of precedence. The dropdown only appears when there is a click
 * handler, and it reacts only while selected is true.
 */
package app.ui.compose
import org.lannera.viwin.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.FontSizes.textSize
import app.ui3.appFontFamily
import app.ui3.appColors
import app.ui3.iconSize

/**
 * customTextColor only counts when hasCustomTextColor is true, and textColorOverride, when not
 * null, wins over both.
 */
class ButtonContent(
    val icon: Painter?,
    val iconTint: Color?,
    val label: String?,
    val compact: Boolean,
    val textColorOverride: Color?,
    val hasCustomTextColor: Boolean,
    val customTextColor: Color,
    val text: String,
    val onClick: (() -> Unit)?,
    val textColorState: State<Color>,
    val selected: Boolean
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row {
            // icon takes precedence over label; if both are null, nothing is drawn before the main
            // text.
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.iconSize().align(Alignment.CenterVertically),
                    tint = iconTint ?: Color.Unspecified
                )
            } else if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    fontSize = 16.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = C1.u_2.Z,
                    fontFamily = appFontFamily
                )
            }

            // With textColorOverride null and hasCustomTextColor false, textColorState.value is
            // read during composition, so a change to that state recomposes this text.
            val textColor = textColorOverride
                ?: if (hasCustomTextColor) customTextColor else textColorState.value

            // compact changes both spacing and size: 4dp start padding with textSize(12) when
            // true, 8dp with 16sp when false; font padding is turned off.
            Text(
                text = text,
                modifier = Modifier
                    .padding(start = if (compact) 4.dp else 8.dp)
                    .align(Alignment.CenterVertically),
                color = textColor,
                fontSize = if (compact) textSize(12) else 16.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = C1.u_2.Z,
                fontFamily = appFontFamily,
                style = TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false))
            )

            // Without onClick the dropdown is left out entirely, not merely disabled.
            if (onClick != null) {
                // remember keeps the same interaction source across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                // The ripple and the click action only apply while selected
                val clickAction = remember(selected, onClick) {
                    { if (selected) onClick() }
                }
                // The 24dp box is clipped to a circle, so the ripple is drawn as a circle.
                Box(modifier = Modifier
                    .padding(start = 8.dp)
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = if (selected) ripple(color = appColors().rippleColor) else null,
                        onClick = clickAction
                    )) {
                    // Color.Unspecified leaves the drawable's own colors untinted.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_dropdown),
                        contentDescription = null,
                        modifier = Modifier.iconSize().align(Alignment.Center),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}
