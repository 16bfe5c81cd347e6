/*
 * Unfollows one user by muting it through the repository, marking the item as loading first. On
 * success it rewrites the followings list in the shared UI state; on failure it undoes the mark
 * and reports the error through the view model.
 */
package profile2

import app.feature.info.FollowingsViewEntity
import app.feature.info.FollowingsInformationViewEntity
import kotlinx.coroutines.CoroutineScope

class DeselectItemAction(
    private val viewModel: SearchViewModel,
    private val item: FollowingsInformationViewEntity
){
    suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            applyToggle(
                followingSelect = true,
                item = item
            )
        }
        // On success the whole list is rebuilt: only the muted user gets isFollow false, but every
        // item is re-enabled and has its loading cleared; with no followings in state, the return
        // exits invoke unchanged.
        viewModel.repository.muteUser(
            item.username,
        ).fold(
            onSuccess = {
                val state = viewModel.uiState.value
                val followings = state.followingsViewEntity ?: return
                viewModel.updateState(
                    state.copy(
                        followingsViewEntity = FollowingsViewEntity(
                            followings.followingsInformationResponseModels.map { following ->
                                following.copy(
                                    isFollow = if (following.username == item.username) false else following.isFollow,
                                    isEnabled = true,
                                    isLoading = false
                                )
                            }
                        )
                    )
                )
            },
            onFailure = { error ->
                with(viewModel) {
                    // followingSelect false undoes the loading mark set before the call; showError
                    // then gets true and callbacks that set the error flag to true or to false.
                    applyToggle(
                        followingSelect = false,
                        item = item
                    )
                }
                viewModel.showError(
                    error,
                    true,
                    { viewModel.setError(true) },
                    { viewModel.setError(false) }
                )
            }
        )
    }
}
