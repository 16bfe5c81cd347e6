package profile2

import errorhandling.handleError
import following.FollowingInformationViewEntity
import app.feature.info.FollowingsInformationViewEntity
import kotlinx.coroutines.CoroutineScope

class DeselectItemAction(
    private val viewModel: SearchViewModel,
    private val item: FollowingInformationViewEntity
){
    suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // Unfollowing also starts with followingSelect = true. The failure path calls
            // applyToggle with false.
            applyToggle(
                followingSelect = true,
                item = item
            )
        }
        // On success only the matching username is set to not followed, yet all entries get
        // isFollowEnabled true and isLoading false. Null followings exits invoke through the
        // inline fold's non-local return.
        viewModel.repository.unfollowUser(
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
                                    isFollowing = if (following.username == item.username) false else following.isFollowing,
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
