/*
 * Removes one follower through galleryService and updates the followers list held in
 * ShareController state. The item is flagged as loading first. On success, every list item is
 * rebuilt. On failure, the item's loading flag is cleared and an error dialog is shown with retry
 * and dismiss actions of kind 1.
 */
package app.share.controller

import app.feature.playback.FollowerInformationViewEntity
import app.feature.playback.FollowersViewEntity

internal class SkillSelectionClearer(
    private val viewModel: ShareController,
    private val skill: FollowerInformationViewEntity,
) {

    suspend fun clear() {
        // Marks the item loading, removes the follower, then clears isFollow for every item with
        // that username.
        viewModel.setItemLoading(skill, true)

        val result = viewModel.galleryService.value.removeFollower(skill.username)

        if (result.isSuccess) {
            val state = viewModel.state.value
            // When no followers list is held, this returns without emitting anything.
            val current = state.followersViewEntity ?: return

            // Items are matched by username, so every entry with that name is changed. Every item,
            // matching or not, also ends enabled and not loading.
            val updatedItems = current.items.map { item ->
                item.copy(
                    isFollow = if (item.username == skill.username) false else item.isFollow,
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

            // The loading flag is cleared before the dialog is shown.
            viewModel.setItemLoading(skill, false)

            viewModel.showError(
                throwable = error,
                showDialog = true,
                onTryAgain = RetryAction(
                    target = viewModel,
                    kind = 1,
                ),
                onConfirm = DismissAction(
                    target = viewModel,
                    kind = 1,
                )
            )
        }
    }
}
