/*
 * Disables the follow button and sets isProcessing, then calls repository.followUser for the
 * stored username. On failure it restores both flags and shows an error whose retry calls
 * processStaticVal(1f). On success it calls setProcessing(true).
 */
package app.profile3

suspend fun validateCoroutine(viewModel: ProfileViewModel) {
    val username = viewModel.store.value.profileUsername ?: return
    viewModel.emit(viewModel.store.value.copy(followButtonIsEnabled = false, isProcessing = true))
    viewModel.repository.followUser(username).onFailure { e ->
        viewModel.emit(viewModel.store.value.copy(followButtonIsEnabled = true, isProcessing = false))
        viewModel.showError(e, true, { viewModel.processStaticVal(1f) }, { viewModel.clearError() })
        return
    }
    viewModel.setProcessing(true)
}
