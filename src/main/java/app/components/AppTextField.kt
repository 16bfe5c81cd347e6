package app.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.widgets.TextFieldContent

/**
 * The app's labelled text field: [errorMessage] shows under it while [isError]; a password
 * keyboard hides the text.
 */
@Composable
fun AppTextField(
    modifier: Modifier,
    label: String,
    value: String,
    maxLines: Int,
    isError: Boolean,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions,
    errorMessage: String?,
    trailingIcon: Painter?,
    onValueChange: (String) -> Unit
) = TextFieldContent(
    modifier, label, value, maxLines, isError, enabled, keyboardOptions,
    errorMessage = errorMessage?.takeIf { isError }, trailingIcon = trailingIcon, onValueChange = onValueChange
)
