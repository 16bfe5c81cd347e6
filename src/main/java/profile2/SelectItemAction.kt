/*
 * Follows a user through the repository with the same mark, call and rewrite-or-revert steps as
 * DeselectItemAction, and adds the entry point that picks between the two. toggleFollow launches
 * on the view model and chooses by the item's current isFollow, so the action it starts requests
 * the opposite state. applyToggle forwards to the companion function, putting item before the
 * flag.
 */
package profile2

import app.feature.info.FollowingsViewEntity
import app.feature.info.FollowingsInformationViewEntity
import kotlinx.coroutines.CoroutineScope

class SelectItemAction(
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
        // Success sets isFollow true on the matching username only, but re-enables every item and
        // clears every loading mark; with no followings in state it returns without changing
        // anything.
        viewModel.repository.followUser(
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
                                    isFollow = if (following.username == item.username) true else following.isFollow,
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

/**
 * Follows [item]'s user, or unfollows one already followed (DeselectItemAction); the item shows
 * loading meanwhile.
 */
fun SearchViewModel.toggleFollow(item: FollowingsInformationViewEntity) {
    launchInContext {
        // Inside the launch block, this is the coroutine scope, which is passed as the action's
        // scope argument.
        if (item.isFollow) DeselectItemAction(this@toggleFollow, item).invoke(this)
        else SelectItemAction(this@toggleFollow, item).invoke(this)
    }
}

/** [SearchViewModel.applyToggle] for this view model: [followingSelect] marks [item] loading. */
fun SearchViewModel.applyToggle(followingSelect: Boolean, item: FollowingsInformationViewEntity) =
    SearchViewModel.applyToggle(this, item, followingSelect)
