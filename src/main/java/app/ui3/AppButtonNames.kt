package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

// AppButton under the parameter names some screens give it; each hands on to AppButton.

/** [markup] is the button's text; [isCompact] is AppButton's condensed layout. */
@Composable
internal fun AppButton(
    modifier: Modifier = Modifier,
    markup: String,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.JUST_TEXT,
    contentColor: ButtonContentColor,
    backgroundColor: ButtonBackgroundColor,
    icon: Painter? = null,
    isLoading: Boolean = false,
    isCompact: Boolean = true,
    textStyle: TextStyle? = null,
    onClick: () -> Unit,
) = if (textStyle == null) {
    AppButton(modifier = modifier, enabled = enabled, style = style, contentColor = contentColor, backgroundColor = backgroundColor,
        icon = icon, text = markup, isLoading = isLoading, condensed = isCompact, onClick = onClick)
} else {
    AppButton(modifier = modifier, enabled = enabled, style = style, contentColor = contentColor, backgroundColor = backgroundColor,
        icon = icon, text = markup, isLoading = isLoading, condensed = isCompact, textStyle = textStyle, onClick = onClick)
}

/** [loading] is AppButton's isLoading. */
@Composable
internal fun AppButton(
    modifier: Modifier = Modifier,
    text: String?,
    size: ButtonSize = ButtonSize.MEDIUM,
    enabled: Boolean = true,
    loading: Boolean,
    contentColor: ButtonContentColor,
    backgroundColor: ButtonBackgroundColor,
    onClick: () -> Unit,
) = AppButton(modifier = modifier, size = size, enabled = enabled, contentColor = contentColor,
    backgroundColor = backgroundColor, text = text, isLoading = loading, onClick = onClick)

/**
 * With [autoMirror]: AppButton draws its icon as given, never mirrored for right-to-left layouts,
 * which is what the callers ask for (false).
 */
@Composable
internal fun AppButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: ButtonStyle = ButtonStyle.JUST_TEXT,
    contentColor: ButtonContentColor,
    backgroundColor: ButtonBackgroundColor,
    icon: Painter? = null,
    text: String? = null,
    isLoading: Boolean = false,
    autoMirror: Boolean,
    onClick: () -> Unit,
) = AppButton(modifier = modifier, enabled = enabled, style = style, contentColor = contentColor,
    backgroundColor = backgroundColor, icon = icon, text = text, isLoading = isLoading, onClick = onClick)
