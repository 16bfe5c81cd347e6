package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.photoselector.PersonalDetailsScreenState
import android.net.Uri
import profile3.CompleteProfileInformationState

/*
 * The small pieces the personal-details screen (MediaPickerHelpers.PickerScreen) draws with, under
 * the names it calls them by.
 */

/** A screen callback that takes one value: a dialog, a button action or a snackbar to show. */
typealias ArgumentFunction = (Any?) -> Unit

/** The snackbar callback of a screen. */
typealias ArgumentFunction2 = (Any?) -> Unit

/** Whether a string resource id was set (-1 and 0 mean none). */
fun Int.isSet(): Boolean = isSet(this)

/** Whether a text has something to show. */
fun String?.hasText(): Boolean = hasText(this)

/** The state's fields under the names the screen reads. */
val PersonalDetailsScreenState.photoLoading: Boolean get() = photoUploadingLoading

val PersonalDetailsScreenState.isSaving: Boolean get() = saving

val PersonalDetailsScreenState.locationText: String get() = selectedLocationName

val PersonalDetailsScreenState.latitude: Double? get() = selectedLocationLatitude

val PersonalDetailsScreenState.longitude: Double? get() = selectedLocationLongitude

val PersonalDetailsScreenState.photoUri: Uri? get() = photoURI

val PersonalDetailsScreenState.photoUrl: String? get() = photoURL

val PersonalDetailsScreenState.errorMessageRes: Int get() = photoUploadingErrorMessage

/** The complete-profile form's photo fields, as the compiled photo button reads them. */
val CompleteProfileInformationState.photoUri: Uri? get() = photoURI

val CompleteProfileInformationState.isLoading: Boolean get() = photoUploadingLoading

val CompleteProfileInformationState.errorMessageRes: Int get() = photoUploadingErrorMessage

/** Keeps content below the status bar. */
fun Modifier.statusBarsInsetPadding(): Modifier = statusBarsPadding()

/** Keeps content above the navigation bar. */
fun Modifier.navigationBarsInsetPadding(): Modifier = navigationBarsPadding()

/** Lets the content scroll vertically. */
@Composable
fun Modifier.verticalScrollable(): Modifier = verticalScroll(rememberScrollState())

/** The loading view that stands in for the whole form; [isOverlay] lets the screen show through. */
@Composable
fun MediaPickerLoading(modifier: Modifier, isOverlay: Boolean) {
    LoadingView(modifier = modifier, isTransparent = isOverlay)
}

/** The back arrow of a screen's top bar, tinted with the button's content colour. */
@Composable
fun BackButtonIcon() {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}

/**
 * A form's text field: [label] and [placeholder] inside it (with a label, the placeholder shows
 * once the empty field has the focus), an optional action text at its end, and
 * under it the error line ([errorIcon] and [errorMessage]). [autoFocus] takes the focus when the
 * field is first shown, [clearFocusOnDone] drops it on the keyboard's done key. A field that
 * [isClickable] reports taps through [onClick] even when it is disabled for typing.
 */
@Composable
fun TextFieldContent(
    modifier: Modifier = Modifier,
    label: String = "",
    placeholder: String = "",
    value: String,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    enabled: Boolean,
    autoFocus: Boolean = false,
    clearFocusOnDone: Boolean = false,
    isClickable: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    errorMessage: String? = null,
    errorIcon: Painter? = null,
    actionText: String? = null,
    onActionClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit,
) {
    val shape = RoundedCornerShape(10.dp)
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    var fieldModifier: Modifier = Modifier.fillMaxWidth()
    if (isClickable) {
        fieldModifier = fieldModifier.clip(shape).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick?.invoke() },
        )
    }
    val colors = appColors()
    Column(modifier = modifier.fillMaxWidth()) {
        Box(modifier = fieldModifier) {
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                enabled = enabled,
                label = if (label.isNotBlank()) {
                    { Text(text = label, fontSize = 14.sp, fontFamily = appFontFamily) }
                } else null,
                placeholder = if (placeholder.isNotBlank()) {
                    { Text(text = placeholder, fontSize = 14.sp, fontFamily = appFontFamily) }
                } else null,
                trailingIcon = if (actionText.hasText() && onActionClick != null) {
                    { TextButton(onClick = onActionClick) { Text(text = actionText.orEmpty(), fontFamily = appFontFamily) } }
                } else null,
                isError = isError,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onDone = {
                    if (clearFocusOnDone) focusManager.clearFocus() else defaultKeyboardAction(androidx.compose.ui.text.input.ImeAction.Done)
                }),
                singleLine = maxLines == 1,
                maxLines = maxLines,
                minLines = minLines,
                shape = shape,
                colors = TextFieldDefaults.colors(
                    focusedTextColor = colors.textPrimary,
                    unfocusedTextColor = colors.textPrimary,
                    disabledTextColor = colors.textPrimary,
                    focusedContainerColor = colors.fieldBackground,
                    unfocusedContainerColor = colors.fieldBackground,
                    disabledContainerColor = colors.fieldBackground,
                    errorContainerColor = colors.fieldBackground,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    errorIndicatorColor = Color.Transparent,
                    cursorColor = colors.accent,
                    errorTextColor = colors.errorText,
                ),
            )
        }
        if (errorIcon != null || !errorMessage.isNullOrBlank()) {
            Row(
                modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (errorIcon != null) {
                    Icon(painter = errorIcon, contentDescription = null, modifier = Modifier.size(16.dp), tint = colors.errorText)
                    Spacer(modifier = Modifier.width(4.dp))
                }
                if (!errorMessage.isNullOrBlank()) {
                    Text(text = errorMessage, color = colors.errorText, fontSize = 12.sp, fontFamily = appFontFamily)
                }
            }
        }
    }
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
}
