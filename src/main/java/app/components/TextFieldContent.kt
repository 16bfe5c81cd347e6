package app.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * The settings panels' text field: [text] is its label, [subtitleText] the message under it and
 * [errorIcon] the icon at its end; hands on to the sign-in forms' field.
 */
@Composable
fun TextFieldContent(
    modifier: Modifier = Modifier,
    text: String,
    inputText: String,
    numberOfAllowedLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    subtitleText: String? = null,
    errorIcon: Painter? = null,
    isErrorEnabled: Boolean = false,
    singleLine: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onTextFieldValueChanged: (String) -> Unit
) {
    app.widgets.TextFieldContent(
        modifier = modifier,
        label = text,
        value = inputText,
        maxLines = if (singleLine) 1 else numberOfAllowedLines,
        isError = isErrorEnabled,
        keyboardOptions = keyboardOptions,
        errorMessage = subtitleText,
        trailingIcon = errorIcon,
        onValueChange = onTextFieldValueChanged
    )
}
