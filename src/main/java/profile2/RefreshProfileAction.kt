package profile2

import errorhandling.handleError
import kotlinx.coroutines.CoroutineScope

class RefreshProfileAction(
    private val viewModel: SearchViewModel,
    private val isRefreshing: Boolean
){
    suspend fun invoke(scope: CoroutineScope) {
        // Once followings are shown the refresh indicator is used instead of the full loader
        val refreshing = isRefreshing || viewModel.uiState.value.followings != null
        // The flag chosen here is reused on failure so only that indicator is reset. Success
        // clears both.
        if (refreshing) {
            viewModel.updateState(viewModel.uiState.value.copy(isRefreshing = true))
        } else {
            viewModel.updateState(viewModel.uiState.value.copy(isLoading = true))
        }
        // This loads for the username currently in state, so it must already be stored.
        viewModel.repository.loadUser(
            username = viewModel.uiState.value.username,
        ).fold(
            onSuccess = { followings ->
                viewModel.updateState(
                    viewModel.uiState.value.copy(
                        followings = followings,
                        isRefreshing = false,
                        isLoading = false
                    )
                )
            },
            onFailure = { error ->
                if (refreshing) {
                    // handleError below gets !refreshing and a retry that reloads in the same
                    // mode.
                    viewModel.updateState(viewModel.uiState.value.copy(isRefreshing = false))
                } else {
                    viewModel.updateState(viewModel.uiState.value.copy(isLoading = false))
                }
                handleError(
                    error,
                    !refreshing,
                    { viewModel.loadFollowings(refreshing) },
                    { viewModel.setError(refreshing) }
                )
            }
        )
    }
}
