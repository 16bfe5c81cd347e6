/*
 * Completes profile submission by storing the photo id in state and sending the names, username,
 * email, password, photo id and provider id to the account repository. Both loading flags are
 * cleared whatever the outcome. Success sends ProfileCompleted, and a failure is turned by
 * BaseViewModel.showError into a ResourceError or ServerError event.
 */
package app.login

import app.errors.BaseViewModel
import profile3.ProfileCompleted
import profile3.ResourceError
import profile3.ServerError

class RequestCoroutine(
    private val viewModel: LoginViewModel
) {
    suspend fun run(index: Int) {
        // Because the id is stored, a later retry passes it to parseFile, which then skips the
        // upload.
        viewModel.emit(viewModel.state.value.copy(photoId = index))
        // Read after the emit so it already includes the new photo id.
        val targetState = viewModel.state.value
        val response = viewModel.repository8.sendAppInfo(index, targetState.firstnameEditText, targetState.lastnameEditText, targetState.usernameEditText, targetState.enteredEmail, targetState.passwordEditText, viewModel.state.value.incomingProviderId)
        val error = response.exceptionOrNull()
        if (error == null) {
            viewModel.emit(viewModel.state.value.copy(submitLoading = false, photoUploadingLoading = false))
            viewModel.sendEvent(ProfileCompleted)
        } else {
            viewModel.emit(viewModel.state.value.copy(submitLoading = false, photoUploadingLoading = false))
            // The first lambda builds resource-id errors and the second server-text errors, and
            // ResultDispatcher turns both into dialogs.
            BaseViewModel.showError(error, true, { title, description, button ->
                viewModel.sendEvent(ResourceError(title, description, button))
            }) { message, button ->
                viewModel.sendEvent(ServerError(message, button))
            }
        }
    }
}
