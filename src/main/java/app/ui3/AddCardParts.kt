/*
 * Builds the parts of the add-a-hobby screen from an AddHobbyScreenState: a preview of the hobby
 * card, the emoji field and the shared text field both fields are drawn with. InputTextField is
 * the common control. CardBrandImage sets it up for the emoji and sends edits and clearing to the
 * view model's onEmojiChange, while AddCardContent uses it directly for the name. None of these
 * parts holds state: each value comes from the state passed in and each change leaves through a
 * callback.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.ui.SearchViewModel
import app.search.ui.onEmojiChange
import app.state2.AddHobbyScreenState

// The add-a-hobby screen's parts (see AddCardContent).

/** The hobby as it will look: its emoji over its name. */
@Composable
fun CardPreview(state: AddHobbyScreenState) {
    Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The emoji is drawn as plain text at 48sp above the 14sp name; both come from the fields'
        // edit text, so the preview follows typing.
        Text(state.emojiEditTextText, fontSize = 48.sp)
        Text(state.nameEditTextText, color = appColors().textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.main)
    }
}

/**
 * The emoji field, slid down from [imageSize] dp. It takes one emoji; its clear button empties it
 * so that another can be typed.
 */
@Composable
fun CardBrandImage(imageSize: Animatable<Float, AnimationVector1D>, viewModel: SearchViewModel, state: AddHobbyScreenState) {
    // Computed once so the error flag, message and icon below always agree on whether emojiMessage
    // is set.
    val hasError = UiHelpers.isValidResourceId(state.emojiMessage)
    // The offset moves only where the field is drawn, not its layout slot, so at an imageSize of
    // -200 the field is drawn 200dp higher while the content around it stays put. Clearing sends
    // an empty string through the same onEmojiChange path as typing.
    InputTextField(
        modifier = Modifier.offset(y = imageSize.value.dp).padding(start = 16.dp, top = 16.dp, end = 16.dp),
        enabled = true,
        maxLength = 24,
        label = state.emojiText,
        value = state.emojiEditTextText,
        maxLines = 1,
        minLines = 1,
        isError = hasError,
        singleLine = true,
        keyboardOptions = KeyboardOptions.Default,
        errorMessage = if (hasError) stringResource(state.emojiMessage) else null,
        errorIcon = if (hasError) painterResource(2131230938) else null,
        trailingIcon = painterResource(2131230927),
        onTrailingIconClick = { viewModel.onEmojiChange("") },
        onValueChange = { viewModel.onEmojiChange(it) }
    )
}

/**
 * A labelled text field of at most [maxLength] characters, with a clickable [trailingIcon] and,
 * when [errorMessage] is set, the message under it behind [errorIcon].
 */
@Composable
fun InputTextField(
    modifier: Modifier,
    enabled: Boolean = true,
    maxLength: Int = Int.MAX_VALUE,
    label: String,
    value: String,
    maxLines: Int,
    minLines: Int = 1,
    isError: Boolean,
    singleLine: Boolean,
    keyboardOptions: KeyboardOptions,
    errorMessage: String? = null,
    errorIcon: Painter? = null,
    trailingIcon: Painter?,
    onTrailingIconClick: () -> Unit = {},
    onValueChange: (String) -> Unit
) {
    // The caller's modifier sizes the whole column, and the outlined field inside fills its width.
    Column(modifier = modifier.fillMaxWidth()) {
        // An edit longer than maxLength is ignored rather than cut: with maxLength 24, a paste
        // that would make the text 30 characters leaves the value unchanged. Length counts UTF-16
        // chars, so one emoji can count as two. A null trailingIcon gives no icon button at all.
        OutlinedTextField(
            value = value,
            onValueChange = { if (it.length <= maxLength) onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            label = { Text(text = label, fontFamily = AppFonts.main) },
            trailingIcon = trailingIcon?.let { icon -> { IconButton(onClick = onTrailingIconClick) { Icon(icon, null) } } },
            isError = isError,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            shape = RoundedCornerShape(10.dp)
        )
        // isError only colours the field; the message row appears only when errorMessage is
        // non-null, with the 16dp red icon before it when one is given.
        if (errorMessage != null) {
            Row(Modifier.padding(start = 4.dp, top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                if (errorIcon != null) {
                    Icon(errorIcon, null, Modifier.padding(end = 4.dp).size(16.dp), tint = appColors().red)
                }
                Text(errorMessage, color = appColors().red, fontSize = 12.sp, fontFamily = AppFonts.main)
            }
        }
    }
}
