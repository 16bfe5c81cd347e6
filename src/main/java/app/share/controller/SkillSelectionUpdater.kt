/*
 * Follows one user through galleryService and marks that user as followed in the followers list
 * held in ShareController state. The item is flagged as loading while the request runs. On
 * failure, the flag is cleared and an error dialog is shown with kind 0 actions, whereas the
 * remove path uses kind 1.
 */
package app.share.controller

import app.feature.playback.FollowerInformationViewEntity
import app.feature.playback.FollowersViewEntity

internal class SkillSelectionUpdater(
    private val viewModel: ShareController,
    private val skill: FollowerInformationViewEntity,
) {

    suspend fun update() {
        viewModel.setItemLoading(skill, true)

        val result = viewModel.galleryService.value.followUser(skill.username)

        if (result.isSuccess) {
            val state = viewModel.state.value
            // When no followers list is held, this returns without emitting.
            val current = state.followersViewEntity ?: return

            // Example: if skill.username is "a", every item named "a" gets isFollow true, and all
            // other items keep their own isFollow value.
            val updatedItems = current.items.map { item ->
                item.copy(
                    isFollow = if (item.username == skill.username) true else item.isFollow,
                    isEnabled = true,
                    isLoading = false
                )
            }

            viewModel.emit(
                state.copy(
                    followersViewEntity = FollowersViewEntity(updatedItems)
                )
            )
        } else {
            val error = result.exceptionOrNull() ?: return

            viewModel.setItemLoading(skill, false)

            viewModel.showError(
                throwable = error,
                showDialog = true,
                onTryAgain = RetryAction(
                    target = viewModel,
                    kind = 0,
                ),
                onConfirm = DismissAction(
                    target = viewModel,
                    kind = 0,
                )
            )
        }
    }
}
