package profile2

import errorhandling.handleError
import following.FollowingInformationViewEntity
import app.feature.info.FollowingsInformationViewEntity
import kotlinx.coroutines.CoroutineScope

class SelectItemAction(
    private val viewModel: SearchViewModel,
    private val item: FollowingInformationViewEntity
){
    suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // applyToggle runs with followingSelect = true before the request, and again with
            // false if it fails.
            applyToggle(
                followingSelect = true,
                item = item
            )
        }
        // On success only the matching username becomes followed, but every entry is re-enabled
        // and stops loading. Because fold is inline, a null followings list returns from invoke
        // without a state update.
        viewModel.repository.followUser(
            username = item.username,
        ).fold(
            onSuccess = {
                val state = viewModel.uiState.value
                val followings = state.followings ?: return
                viewModel.updateState(
                    state.copy(
                        followings = FollowingsInformationViewEntity(
                            followings.followings.map { following ->
                                following.copy(
                                    isFollowing = if (following.username == item.username) true else following.isFollowing,
                                    isFollowEnabled = true,
                                    isLoading = false
                                )
                            }
                        )
                    )
                )
            },
            onFailure = { error ->
                with(viewModel) {
                    applyToggle(
                        followingSelect = false,
                        item = item
                    )
                }
                handleError(
                    error,
                    true,
                    { viewModel.setError(true) },
                    { viewModel.setError(false) }
                )
            }
        )
    }
}
