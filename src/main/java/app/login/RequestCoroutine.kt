package app.login

import app.errors.BaseViewModel
import app.account2.AuthDependency

class RequestCoroutine(
    private val viewModel: LoginViewModel
) {
    /**
     * The photo id is stored first so that a later submit skips the upload. Both outcomes clear
     * the two loading flags.
     */
    suspend fun run(index: Int) {
        viewModel.emit(viewModel.state.value.copy(uploadedPhotoId = index))
        val targetState = viewModel.state.value
        val response = viewModel.repository8.sendAppInfo(index, targetState.firstnameEditText, targetState.lastnameEditText, targetState.usernameEditText, targetState.passwordEditText, targetState.photoId, viewModel.state.value.incomingProviderId)
        val error = response.exceptionOrNull()
        if (error == null) {
            viewModel.emit(viewModel.state.value.copy(submitLoading = false, photoUploadingLoading = false))
            viewModel.sendEvent(AuthDependency)
        } else {
            viewModel.emit(viewModel.state.value.copy(submitLoading = false, photoUploadingLoading = false))
            // Errors go to BaseViewModel.showError, which may update the state or send an event.
            BaseViewModel.showError(error, true, { transform ->
                viewModel.emit(transform)
            }) { resource ->
                viewModel.sendEvent(resource)
            }
        }
    }
}
