/*
 * Renders the sign-up form from LoginViewModel's uiState and passes every edit, the avatar pick
 * and the submit back to the view model as plain calls, so the checks live there. On first
 * composition it starts the view model with the entered email and provider id, then maps each
 * event either to the completion callback or to a dialog. Field messages arrive as string resource
 * ids and become text only when UiHelpers.isValidResourceId accepts them, so a rejected id shows
 * nothing.
 */
package app.login

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.BackButton
import app.navigation5.Dialog
import app.ui3.AppButton
import app.ui3.UiHelpers
import app.ui3.appColors
import app.ui3.appFontFamily
import app.ui3.applyContentInsetsModifier
import app.widgets.TextFieldContent
import coil3.compose.AsyncImage
import kotlinx.coroutines.flow.collectLatest
import org.lannera.viwin.R
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import profile3.ProfileCompleted
import profile3.ResourceError
import profile3.ServerError

/**
 * The sign-up screen (route CompleteProfileInformation): avatar, first and last name, username
 * (checked with the server as it is typed), password twice, and the submit button. A completed
 * profile leaves through [onProfileCompleted]; errors open a dialog.
 */
@Composable
fun CompleteProfileScreen(
    viewModel: LoginViewModel,
    enteredEmail: String,
    providerId: String?,
    onProfileCompleted: () -> Unit,
    openDialogScreen: (Any?) -> Unit,
    popBackStack: () -> Unit,
) {
    // Delegated reads in composition make every field follow each store change.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // A cancelled pick gives a null uri and leaves the avatar unchanged.
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) viewModel.onPhotoPicked(context, uri)
    }

    // onStart is called before collection begins. collectLatest would cancel a handler that is
    // still running when a newer event arrives, but each handler here returns at once.
    LaunchedEffect(Unit) {
        viewModel.onStart(enteredEmail, providerId)
        viewModel.events.collectLatest { event ->
            when (event) {
                is ProfileCompleted -> onProfileCompleted()
                is ResourceError -> openDialogScreen(
                    Dialog(context.getString(event.titleRes), context.getString(event.messageRes), context.getString(event.buttonTextRes), null)
                )
                is ServerError -> openDialogScreen(Dialog(event.serverMessage, null, context.getString(event.tryAgainButtonText), null))
            }
        }
    }

    // The whole form scrolls as one column inside the content insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors().background)
            .applyContentInsetsModifier()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(Modifier.fillMaxWidth()) { BackButton(onClick = popBackStack) }
        // Tapping the round avatar opens the picker for images only.
        Box(
            modifier = Modifier
                .size(120.dp)
                .clip(CircleShape)
                .clickable { pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
        ) {
            // Until a photo loads, or if loading it fails, the add-photo icon is shown in its
            // place.
            AsyncImage(
                model = state.photoURI,
                contentDescription = stringResource(R.string.AddPhotoBtn),
                modifier = Modifier.size(120.dp),
                placeholder = painterResource(R.drawable.add_photo_icon),
                error = painterResource(R.drawable.add_photo_icon),
                contentScale = ContentScale.Crop,
            )
            // A spinner sits over the avatar while the photo uploads.
            if (state.photoUploadingLoading) {
                CircularProgressIndicator(Modifier.size(24.dp).align(Alignment.Center))
            }
        }
        // Shows nothing unless the upload set a valid message id.
        ErrorLine(state.photoUploadingErrorMessage)
        val fieldModifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp)
        // Method references forward every keystroke to the view model.
        TextFieldContent(fieldModifier, stringResource(R.string.firstname), state.firstnameEditText, maxLines = 1, onValueChange = viewModel::onFirstnameChanged)
        TextFieldContent(fieldModifier, stringResource(R.string.lastname), state.lastnameEditText, maxLines = 1, onValueChange = viewModel::onLastnameChanged)
        // The two name fields share one message, shown under the last name.
        ErrorLine(state.fullNameMessage)
        // The username's message shows inside the field itself.
        TextFieldContent(
            fieldModifier, stringResource(R.string.username), state.usernameEditText, maxLines = 1,
            errorMessage = message(state.usernameMessage), onValueChange = viewModel::onUsernameChanged,
        )
        // Both password fields share these keyboard options.
        val password = KeyboardOptions(keyboardType = KeyboardType.Password)
        TextFieldContent(fieldModifier, stringResource(R.string.signup_password), state.passwordEditText, maxLines = 1, keyboardOptions = password, onValueChange = viewModel::onPasswordChanged)
        TextFieldContent(
            fieldModifier, stringResource(R.string.confirm_password), state.reEnterPasswordEditText, maxLines = 1, keyboardOptions = password,
            errorMessage = message(state.reEnterPasswordMessage), onValueChange = viewModel::onReEnterPasswordChanged,
        )
        // A spinner shows while submitLoading is set. onSubmit decides whether anything is sent.
        AppButton(
            modifier = Modifier.padding(24.dp).fillMaxWidth(),
            size = ButtonSize.LARGE,
            contentColor = ButtonContentColor.NEUTRAL0,
            backgroundColor = ButtonBackgroundColor.NEUTRAL10,
            text = stringResource(R.string.next),
            isLoading = state.submitLoading,
            onClick = { viewModel.onSubmit() },
        )
    }
}

/** The text of a message resource, or null for none (-1). */
@Composable
private fun message(resId: Int): String? = if (UiHelpers.isValidResourceId(resId)) stringResource(resId) else null

/**
 * One small red line of text, or nothing when message gives null.
 */
@Composable
private fun ErrorLine(resId: Int) {
    message(resId)?.let { Text(it, Modifier.padding(start = 24.dp, top = 4.dp, end = 24.dp), color = appColors().red, fontSize = 12.sp, fontFamily = appFontFamily) }
}
