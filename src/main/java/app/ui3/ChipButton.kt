/*
 * Draws a pill-shaped chip button whose container and content colours are chosen from its state
 * flags and animated towards their targets over 500ms. ChipButton picks the target colours, the
 * button's size and its padding, then passes both the target and the animated colours to
 * ChipButtonContent. ChipButtonContent lays out the icon, the text, the secondary text and the
 * optional close mark inside the button. With skipColorAnimation, callers show the target colour
 * at once; the animations are still computed, so turning it off again starts from the current
 * animated value.
 */
package app.ui3

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.lannera.viwin.R

/**
 * Pill shaped button whose colors animate between its selected, enabled and compact states.
 *
 * @param text The text to display inside the button.
 * @param icon Optional icon displayed in the button.
 * @param skipColorAnimation Uses the target background color directly instead of the animated one.
 * @param isOutlined Draws a border around the button.
 */
@Composable
fun ChipButton(
    modifier: Modifier,
    text: String,
    icon: Painter? = null,
    iconTint: Color? = null,
    secondaryTextColor: Color? = null,
    secondaryText: String? = null,
    isCompact: Boolean = false,
    isSelected: Boolean,
    isEnabled: Boolean,
    skipColorAnimation: Boolean,
    isOutlined: Boolean = false,
    onClick: () -> Unit = {},
    onTrailingClick: (() -> Unit)? = null
) {
    // Precedence is outlined, then compact, then enabled, then disabled. For example, isOutlined
    // with isSelected still gives the surface colour, and an enabled selected chip gets the
    // textPrimary colour as its background.
    val targetBackgroundColor = if (isOutlined) {
        UiHelpers.createColorScheme().surface
    } else if (isCompact) {
        UiHelpers.createColorScheme().accent
    } else if (isEnabled) {
        val colors = UiHelpers.createColorScheme()
        if (isSelected) colors.textPrimary else colors.textInverse
    } else {
        UiHelpers.createColorScheme().surfaceVariant
    }
    // isOutlined plays no part in the content colour. An enabled chip swaps its two colours when
    // selected, with textInverse text on a textPrimary background, so the text stays readable
    // against either background.
    val targetContentColor = if (isCompact) {
        UiHelpers.createColorScheme().textPrimary
    } else if (isEnabled) {
        val colors = UiHelpers.createColorScheme()
        if (isSelected) colors.textInverse else colors.textPrimary
    } else {
        UiHelpers.createColorScheme().textSecondary
    }
    // Both colours are animated on every composition, whatever skipColorAnimation says, so the
    // animated values keep following their targets.
    val backgroundColor by animateColorAsState(targetBackgroundColor, tween(durationMillis = 500), label = "")
    val contentColor by animateColorAsState(targetContentColor, tween(durationMillis = 500), label = "")

    // The click is also guarded by isEnabled. The disabled container colour is the same chosen
    // colour, so a disabled chip looks the way the colour rules above decide (surfaceVariant), not
    // the way the button's default disabled style would.
    Button(
        onClick = { if (isEnabled) onClick() },
        modifier = if (isCompact) modifier.height(24.dp).wrapContentSize() else modifier.wrapContentSize(),
        enabled = isEnabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (skipColorAnimation) targetBackgroundColor else backgroundColor,
            disabledContainerColor = if (skipColorAnimation) targetBackgroundColor else backgroundColor
        ),
        border = if (isOutlined) BorderStroke(1.dp, UiHelpers.createColorScheme().outline) else null,
        contentPadding = if (isCompact) {
            // The compact chip uses smaller padding inside its fixed 24dp height; the full chip
            // uses 16dp by 8dp.
            PaddingValues(horizontal = 6.dp, vertical = 4.dp)
        } else {
            PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        }
    ) {
        // Gets both the target and the animated content colours so it can apply the same
        // skipColorAnimation choice as the container.
        ChipButtonContent(
            icon = icon,
            iconTint = iconTint,
            secondaryText = secondaryText,
            isCompact = isCompact,
            secondaryTextColor = secondaryTextColor,
            skipColorAnimation = skipColorAnimation,
            targetContentColor = targetContentColor,
            text = text,
            onTrailingClick = onTrailingClick,
            contentColor = contentColor,
            isEnabled = isEnabled
        )
    }
}

/**
 * A chip's label: its icon, text and secondary text, and a close mark when [onTrailingClick] is
 * set. Colours follow [skipColorAnimation] as the chip's container does.
 */
@Composable
fun ChipButtonContent(
    icon: Painter?,
    iconTint: Color?,
    secondaryText: String?,
    isCompact: Boolean,
    secondaryTextColor: Color?,
    skipColorAnimation: Boolean,
    targetContentColor: Color,
    text: String,
    onTrailingClick: (() -> Unit)?,
    contentColor: Color,
    isEnabled: Boolean
) {
    // One colour serves the text, the close mark and the fallbacks for the icon tint and the
    // secondary text.
    val color = if (skipColorAnimation) targetContentColor else contentColor
    // The compact size applies to the text and the secondary text alike.
    val fontSize = if (isCompact) 12.sp else 14.sp
    if (icon != null) {
        // With no iconTint, the icon takes the content colour and changes colour together with the
        // text.
        Icon(icon, null, Modifier.padding(end = 4.dp).size(16.dp), tint = iconTint ?: color)
    }
    Text(text, color = color, fontSize = fontSize, fontWeight = FontWeight.Medium, fontFamily = AppFonts.main)
    if (secondaryText != null) {
        Text(secondaryText, Modifier.padding(start = 4.dp), color = secondaryTextColor ?: color, fontSize = fontSize, fontFamily = AppFonts.main)
    }
    // The close mark is clickable only while the chip is enabled and runs onTrailingClick, not the
    // chip's onClick.
    if (onTrailingClick != null) {
        Icon(
            painterResource(R.drawable.ic_close),
            null,
            Modifier.padding(start = 4.dp).size(16.dp).clickable(enabled = isEnabled, onClick = onTrailingClick),
            tint = color
        )
    }
}
