/*
 * Loads the profile for the stored username and then the current user's own profile, and writes
 * both into the store in one emit. A missing username returns before any state change. Progress
 * shows as isRefreshing when forcing or when a profile is already loaded, otherwise as isLoading.
 * Each failure path clears that same flag before calling showError.
 */
package app.profile3

suspend fun loadCoroutine(viewModel: ProfileViewModel, forceRefresh: Boolean) {
    val username = viewModel.store.value.profileUsername ?: return
    // Refresh in place when asked to or when a profile is already shown; otherwise show the loading state
    val isRefresh = forceRefresh || viewModel.store.value.profileDataModel != null
    if (isRefresh) {
        viewModel.emit(viewModel.store.value.copy(isRefreshing = true))
    } else {
        viewModel.emit(viewModel.store.value.copy(isLoading = true))
    }
    // Each request must succeed before the next runs, and any failure returns early, so no partial
    // profile reaches the store.
    val profile = viewModel.repository.reportPhoto(username).getOrElse { e ->
        e.printStackTrace()
        if (isRefresh) {
            viewModel.emit(viewModel.store.value.copy(isRefreshing = false))
        } else {
            viewModel.emit(viewModel.store.value.copy(isLoading = false))
        }
        // The second argument is true only on a first load, and the retry lambda passes the same
        // isRefresh value to setProcessing.
        viewModel.showError(e, !isRefresh, { viewModel.setProcessing(isRefresh) }, { viewModel.clearError() })
        return
    }
    val myProfile = viewModel.repository.syncFavorites().getOrElse { e ->
        e.printStackTrace()
        if (isRefresh) {
            viewModel.emit(viewModel.store.value.copy(isRefreshing = false))
        } else {
            viewModel.emit(viewModel.store.value.copy(isLoading = false))
        }
        viewModel.showError(e, !isRefresh, { viewModel.setProcessing(isRefresh) }, { viewModel.clearError() })
        return
    }
    // maximumCoverIndex is hobbies.size - 1, so three hobbies give covers 0 to 2, while an empty
    // list gives -1 and doWeHaveCoverImages false.
    viewModel.emit(viewModel.store.value.copy(isLoading = false, isRefreshing = false, myProfileId = myProfile.profilePersonalInformation.id.toString(), profileDataModel = profile, currentShowingCoverIndex = 0, maximumCoverIndex = profile.profileInformation.hobbies.size - 1, shouldShowProfileContent = !profile.isBlocked, doWeHaveCoverImages = profile.profileInformation.hobbies.isNotEmpty(), followButtonIsEnabled = true, followButtonIsLoading = false))
}
