package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.ui.InitialLoadEffect
import app.search.ui.SearchViewModel
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.json.JSONObject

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
    // Branch order sets priority: outlined beats compact, compact beats enabled/selected, and
    // anything else falls to the disabled color. An enabled chip swaps textPrimary and textInverse
    // between background and content when selected.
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
    // Content color ignores isOutlined, so an outlined chip still uses the
    // compact/enabled/disabled rules for its text.
    val targetContentColor = if (isCompact) {
        UiHelpers.createColorScheme().textPrimary
    } else if (isEnabled) {
        val colors = UiHelpers.createColorScheme()
        if (isSelected) colors.textInverse else colors.textPrimary
    } else {
        UiHelpers.createColorScheme().textSecondary
    }
    // Both colors animate over 500 ms toward their targets whenever the flags change.
    val backgroundColor by animateColorAsState(targetBackgroundColor, tween(durationMillis = 500), label = "")
    val contentColor by animateColorAsState(targetContentColor, tween(durationMillis = 500), label = "")

    // skipColorAnimation applies to both enabled and disabled container colors, so a chip jumps
    // straight to its target in either state. The click is guarded by isEnabled as well as by the
    // enabled flag.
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
            // The compact padding goes with the fixed 24 dp height set on the modifier above.
            PaddingValues(horizontal = 6.dp, vertical = 4.dp)
        } else {
            PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        }
    ) {
        // Both the target and animated content colors are passed, so the content can honor
        // skipColorAnimation the same way the container does.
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
