package app.components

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
import app.ui3.AppFontFamily
import app.ui3.appColors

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
) {
    Column(modifier = modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(text = label, fontFamily = AppFontFamily) },
            trailingIcon = trailingIcon?.let { icon -> { Icon(painter = icon, contentDescription = null, tint = appColors().red) } },
            isError = isError,
            visualTransformation = if (keyboardOptions.keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            shape = RoundedCornerShape(12.dp)
        )
        if (isError && errorMessage != null) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 4.dp, top = 4.dp),
                color = appColors().red,
                fontSize = 12.sp,
                fontFamily = AppFontFamily
            )
        }
    }
}
