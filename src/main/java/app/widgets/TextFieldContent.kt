/*
 * Draws an outlined text field with a red message below it. The message comes from errorMessage or
 * supportingText and also flags the field as in error. A password or number-password keyboard
 * masks what is typed.
 */
package app.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.appColors
import app.ui3.appFontFamily

/**
 * The sign-in forms' labelled text field. The message under it ([errorMessage], or
 * [supportingText] as some screens call it) marks the field as in error, as [isError] does; a
 * password keyboard hides the text.
 */
@Composable
fun TextFieldContent(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    errorMessage: String? = null,
    supportingText: String? = null,
    trailingIcon: Painter? = null,
    onValueChange: (String) -> Unit,
) {
    // When both are given, errorMessage wins.
    val message = errorMessage ?: supportingText
    // Both password keyboard types mask the input.
    val isPassword = keyboardOptions.keyboardType == KeyboardType.Password ||
        keyboardOptions.keyboardType == KeyboardType.NumberPassword
    // The column always fills the width, whatever modifier is passed in.
    Column(modifier = modifier.fillMaxWidth()) {
        // The field is single-line only when maxLines is 1. The trailing icon is tinted red and
        // has no content description.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(text = label, fontFamily = appFontFamily) },
            trailingIcon = trailingIcon?.let { icon -> { Icon(painter = icon, contentDescription = null, tint = appColors().red) } },
            isError = isError || message != null,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            shape = RoundedCornerShape(10.dp),
        )
        // With no message, nothing is drawn under the field.
        if (message != null) {
            // Indented 4dp to sit under the field's outline.
            Text(
                text = message,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                color = appColors().red,
                fontSize = 12.sp,
                fontFamily = appFontFamily,
            )
        }
    }
}
