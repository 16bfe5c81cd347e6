/*
 * Reloads the followings for the username held in UI state. It picks either the pull-to-refresh
 * flag or the full loader and clears that flag when the call ends.
 */
package profile2

import kotlinx.coroutines.CoroutineScope

class RefreshProfileAction(
    private val viewModel: SearchViewModel,
    private val isRefreshing: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Once followings are shown the refresh indicator is used instead of the full loader
        val refreshing = isRefreshing || viewModel.uiState.value.followingsViewEntity != null
        // Example: isRefreshing false with no followings shown sets only
        // isInformationFetcherLoading, while the same call after followings have loaded sets
        // isRefreshing.
        if (refreshing) {
            viewModel.updateState(viewModel.uiState.value.copy(isRefreshing = true))
        } else {
            viewModel.updateState(viewModel.uiState.value.copy(isInformationFetcherLoading = true))
        }
        viewModel.repository.loadComments(
            viewModel.uiState.value.username,
        ).fold(
            onSuccess = { followings ->
                viewModel.updateState(
                    viewModel.uiState.value.copy(
                        followingsViewEntity = followings,
                        isRefreshing = false,
                        isInformationFetcherLoading = false
                    )
                )
            },
            onFailure = { error ->
                if (refreshing) {
                    // On failure only the flag that was set is cleared; showError gets true only
                    // for a full-loader failure, and both callbacks set the error flag to
                    // refreshing.
                    viewModel.updateState(viewModel.uiState.value.copy(isRefreshing = false))
                } else {
                    viewModel.updateState(viewModel.uiState.value.copy(isInformationFetcherLoading = false))
                }
                viewModel.showError(
                    error,
                    !refreshing,
                    { viewModel.setError(refreshing) },
                    { viewModel.setError(refreshing) }
                )
            }
        )
    }
}
