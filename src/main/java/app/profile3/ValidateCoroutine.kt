package app.profile3

suspend fun validateCoroutine(viewModel: ProfileViewModel) {
    val username = viewModel.store.value.profileUsername ?: return
    // The button stays disabled until failure restores it or setProcessing takes over.
    viewModel.emit(viewModel.store.value.copy(followButtonIsEnabled = false, followButtonIsLoading = true))
    viewModel.repository.followUser(username).onFailure { e ->
        viewModel.emit(viewModel.store.value.copy(followButtonIsEnabled = true, followButtonIsLoading = false))
        viewModel.showError(e, true, { viewModel.follow() }, { viewModel.clearError() })
        return
    }
    viewModel.setProcessing(true)
}
