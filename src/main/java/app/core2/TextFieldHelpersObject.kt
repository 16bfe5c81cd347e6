package app.core2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.widgets.TextFieldContent

/** The text fields under the names the log-in screen calls them by. */
object TextFieldHelpers {
    /** [TextFieldContent] with its parts named label/text/error/icon; [singleLine] is the line count. */
    @Composable
    fun AppTextField(
        modifier: Modifier = Modifier,
        labelText: String,
        text: String,
        singleLine: Int = Int.MAX_VALUE,
        isError: Boolean = false,
        enabled: Boolean = true,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        errorText: String? = null,
        errorIcon: Painter? = null,
        onChange: (String) -> Unit,
    ) = TextFieldContent(
        modifier = modifier,
        label = labelText,
        value = text,
        maxLines = singleLine,
        isError = isError,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        errorMessage = errorText,
        trailingIcon = errorIcon,
        onValueChange = onChange,
    )
}
