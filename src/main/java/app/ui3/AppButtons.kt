package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/**
 * The app button as most screens call it: with onClick and isLoading, and with the other names
 * screens give its parts (isEnabled, buttonSize, leftIcon/rightIcon, markup/title for the text,
 * withBorder, underlined, …). It draws the same AppButton; the last parameter is not a function,
 * so a trailing lambda still goes to AppButton's onClickListener.
 */
@Composable
internal fun AppButton(
    modifier: Modifier = Modifier,
    size: ButtonSize? = null,
    buttonSize: ButtonSize? = null,
    enabled: Boolean? = null,
    isEnabled: Boolean? = null,
    style: ButtonStyle? = null,
    buttonStyle: ButtonStyle? = null,
    contentColor: ButtonContentColor? = null,
    buttonContentColor: ButtonContentColor? = null,
    textContentColor: ButtonContentColor? = null,
    backgroundColor: ButtonBackgroundColor? = null,
    buttonBackgroundColor: ButtonBackgroundColor? = null,
    textContentBackgroundColor: ButtonBackgroundColor? = null,
    strokeColor: ButtonStrokeColor? = null,
    buttonStrokeColor: ButtonStrokeColor? = null,
    icon: Painter? = null,
    leftIcon: Painter? = null,
    leadingIcon: Painter? = null,
    rightIcon: Painter? = null,
    trailingIcon: Painter? = null,
    text: String? = null,
    markup: String? = null,
    title: String? = null,
    buttonText: String? = null,
    textStyle: TextStyle? = null,
    maxLines: Int? = null,
    singleLine: Boolean = false,
    isLoading: Boolean = false,
    loading: Boolean = false,
    withBorder: Boolean = false,
    underlined: Boolean = false,
    autoMirror: Boolean = true,
    isCompact: Boolean = false,
    isClickable: Boolean = true,
    showIcon: Boolean = true,
    fillWidth: Boolean = false,
    fullWidth: Boolean = false,
    wrapContent: Boolean = false,
    onClick: () -> Unit,
    wrapContentWidth: Boolean = false,
) {
    val stroke = strokeColor ?: buttonStrokeColor ?: if (withBorder) ButtonStrokeColor.GRAY else ButtonStrokeColor.NON
    val baseStyle = textStyle ?: LocalTextStyle.current
    val sized = when {
        fillWidth || fullWidth -> modifier.fillMaxWidth()
        wrapContent || wrapContentWidth -> modifier.wrapContentWidth()
        else -> modifier
    }
    AppButton(
        modifier = sized,
        outlined = stroke != ButtonStrokeColor.NON,
        size = size ?: buttonSize ?: ButtonSize.MEDIUM,
        enabled = enabled ?: isEnabled ?: true,
        style = style ?: buttonStyle ?: ButtonStyle.JUST_TEXT,
        contentColor = contentColor ?: buttonContentColor ?: textContentColor ?: ButtonContentColor.NEUTRAL10,
        backgroundColor = backgroundColor ?: buttonBackgroundColor ?: textContentBackgroundColor ?: ButtonBackgroundColor.NON,
        strokeColor = stroke,
        leadingIcon = if (showIcon) leadingIcon ?: leftIcon else null,
        trailingIcon = if (showIcon) trailingIcon ?: rightIcon else null,
        icon = if (showIcon) icon else null,
        text = text ?: markup ?: title ?: buttonText,
        maxLines = if (singleLine) 1 else maxLines ?: 3,
        loading = isLoading || loading,
        textStyle = if (underlined) baseStyle.merge(TextStyle(textDecoration = TextDecoration.Underline)) else baseStyle,
        onClickListener = { if (isClickable) onClick() },
    )
}

/**
 * A full-width row button (text between a leading and a trailing icon), the same AppButton.
 */
@Composable
internal fun AppButtonRectHorizontal(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.MEDIUM,
    style: ButtonStyle = ButtonStyle.JUST_TEXT,
    backgroundColor: ButtonBackgroundColor = ButtonBackgroundColor.NON,
    strokeColor: ButtonStrokeColor = ButtonStrokeColor.NON,
    contentColor: ButtonContentColor = ButtonContentColor.NEUTRAL10,
    text: String? = null,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
) {
    AppButton(
        modifier = modifier,
        size = size,
        style = style,
        backgroundColor = backgroundColor,
        strokeColor = strokeColor,
        contentColor = contentColor,
        text = text,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onClick = onClick,
    )
}
