/*
 * Checks the username, photo, both names and the two password fields against the current state. If
 * any check fails, the matching message ids are written; otherwise both loading flags are set and
 * LoginViewModel.parseFile starts the upload and send. submitLoading2 starts from the username
 * result and each later failing check clears it. isValid copies it only when the passwords neither
 * differ nor are shorter than 8.
 */
package app.login
import org.lannera.viwin.R

import app.ui3.FileUtils

class ValidateFormCoroutine(private val viewModel: LoginViewModel) {
    suspend fun run() {
        val targetState = viewModel.state.value
        // submitLoading holds whether the username is blank.
        val submitLoading = targetState.usernameEditText.isBlank()
        var passwordMessage = -1
        var isValid = false
        var submitLoading2: Boolean
        val usernameMessage: Int
        if (submitLoading) {
            submitLoading2 = false
            usernameMessage = R.string.username_is_blank_error_message
        } else if (!targetState.usernameIsValid) {
            submitLoading2 = false
            usernameMessage = R.string.username_exists_error_message
        } else {
            submitLoading2 = true
            usernameMessage = -1
        }
        val photoMessage: Int
        if (FileUtils.isMissing(targetState.compressedProfilePicture)) {
            submitLoading2 = false
            photoMessage = R.string.photo_is_missing_error_message
        } else {
            photoMessage = -1
        }
        val nameMessage: Int
        // Both names must be non-blank; a single blank one gives the shared name message.
        if (!targetState.firstnameEditText.isBlank() && !targetState.lastnameEditText.isBlank()) {
            nameMessage = -1
        } else {
            submitLoading2 = false
            nameMessage = R.string.name_is_blank_error_message
        }
        val targetState2 = targetState.passwordEditText
        if (targetState2.isBlank()) {
            passwordMessage = R.string.password_is_blank_error_message
            submitLoading2 = false
        }
        val targetState3 = targetState.reEnterPasswordEditText
        if (targetState3.isBlank()) {
            // When both fields are blank, this later assignment wins, so the confirm message is
            // shown.
            passwordMessage = R.string.confirm_password_is_blank_error_message
            submitLoading2 = false
        }

        // A mismatching or too short password always blocks the submit
        if (!targetState2.isBlank() && !targetState3.isBlank() && targetState2 != targetState3) {
            passwordMessage = R.string.confirm_password_does_not_match_error_message
        } else if (!targetState2.isBlank() && !targetState3.isBlank() && targetState2.length < 8) {
            passwordMessage = R.string.password_is_too_short
        } else {
            isValid = submitLoading2
        }

        // Every message field is written, -1 for checks that passed, so errors from an earlier
        // attempt are cleared.
        if (!isValid) {
            viewModel.emit(
                viewModel.state.value.copy(
                    usernameMessage = usernameMessage,
                    photoUploadingErrorMessage = photoMessage,
                    fullNameMessage = nameMessage,
                    reEnterPasswordMessage = passwordMessage
                )
            )
        } else {
            viewModel.emit(viewModel.state.value.copy(submitLoading = true, photoUploadingLoading = true))
            // The photo id from state lets parseFile skip the upload when an earlier attempt
            // already stored one.
            LoginViewModel.parseFile(
                viewModel,
                viewModel.state.value.photoId,
                viewModel.state.value.compressedProfilePicture
                    ?: throw IllegalArgumentException("Required value was null."),
                RequestCoroutine(viewModel)
            )
        }
    }
}
