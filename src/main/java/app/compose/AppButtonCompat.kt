package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

/** The app's button (app.ui3 AppButton) under the parameter names the account details use. */
@Composable
fun AppButton(
    needed_width: Modifier,
    size: ButtonSize,
    include_left_icon: Boolean,
    button_style: ButtonStyle,
    button_context_color: ButtonContentColor,
    button_back_color: ButtonBackgroundColor,
    button_stroke_color: ButtonStrokeColor,
    left_icon: Painter? = null,
    text_button: String,
    on_button_click: () -> Unit,
) = app.ui3.AppButton(
    modifier = needed_width,
    size = size,
    style = button_style,
    contentColor = button_context_color,
    backgroundColor = button_back_color,
    strokeColor = button_stroke_color,
    leadingIcon = if (include_left_icon) left_icon else null,
    text = text_button,
    onClick = on_button_click,
)
