package ui.certificate

/**
 * Only a first load without forceRefresh sets isInformationFetcherLoading; every other call sets
 * isRefreshing instead.
 */
suspend fun invoke(
    viewModel: CertificateViewModel,
    forceRefresh: Boolean
) {
    // Refresh when data is already shown or a refresh was forced
    val isNeeded = viewModel.state.value.data != null || forceRefresh
    // Lets update the UI state
    if (isNeeded)
        viewModel.updateState(state = viewModel.state.value.copy(isRefreshing = true))
    else
        viewModel.updateState(state = viewModel.state.value.copy(isInformationFetcherLoading = true))
    if (viewModel.state.value.incomingUsername == null)
        viewModel.fetchData(isNeeded)
    else
        viewModel.refreshData(isNeeded)
}
