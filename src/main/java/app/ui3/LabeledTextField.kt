package app.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.core2.TextFieldHelpers

/**
 * A field with an icon before it: [value] is its title and [label] the text being edited (the
 * social-profiles screen passes them so), [hint] shows while the text is empty.
 */
@Composable
fun TextFieldHelpers.LabeledTextField(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    maxLines: Int,
    minLines: Int,
    isError: Boolean,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    hint: String,
    leadingIcon: Painter?,
    onClick: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (leadingIcon != null) {
            Icon(painter = leadingIcon, contentDescription = null, modifier = Modifier.padding(end = 8.dp).size(24.dp))
        }
        TextFieldContent(
            label = value,
            placeholder = if (label.isEmpty()) hint else "",
            value = label,
            minLines = minLines,
            maxLines = if (singleLine) 1 else maxLines,
            isError = isError,
            enabled = true,
            isClickable = true,
            keyboardOptions = keyboardOptions,
            onClick = onClick,
            onValueChange = onValueChange,
        )
    }
}

/**
 * A field showing [label] with [rightIcon] (a sticker's emoji) at its end, as the profile's hobby
 * rows show a hobby: read-only and disabled there.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    label: String,
    rightIcon: String,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    singleLine: Boolean,
) {
    OutlinedTextField(
        value = label,
        onValueChange = {},
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        isError = isError,
        singleLine = singleLine,
        trailingIcon = { Text(rightIcon) },
    )
}
