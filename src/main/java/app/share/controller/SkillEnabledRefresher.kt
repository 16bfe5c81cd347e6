/*
 * Reloads the followers data for the stored username and shows a loading flag while the request
 * runs. Which flag is set depends on shouldKeepFollowers, and only that flag is cleared on
 * failure. On success, the loaded entity replaces followersViewEntity and both flags are reset. On
 * failure, the error goes to showError together with retry and confirm actions that carry the same
 * flag.
 */
package app.share.controller

import app.actions.RetryDispatcher
import app.actions.SwitchedFunction2

internal class SkillEnabledRefresher(
    private val viewModel: ShareController,
    private val enabled: Boolean,
) {
    suspend fun refresh() {
        val currentState = viewModel.state.value
        // Example: with enabled false and no followersViewEntity, this is false, so the full
        // loading flag is used and the error is later shown as a dialog.
        val shouldKeepFollowers = enabled || currentState.followersViewEntity != null

        if (shouldKeepFollowers) {
            viewModel.emit(currentState.copy(isRefreshing = true))
        } else {
            viewModel.emit(currentState.copy(isInformationFetcherLoading = true))
        }

        // State is read again after the emit, so the copy below builds on the latest value.
        val username = viewModel.state.value.username
        val result = viewModel.galleryService.value.loadTags(username)

        if (result.isSuccess) {
            val details = result.getOrThrow()
            val updatedState = viewModel.state.value.copy(
                followersViewEntity = details,
                isRefreshing = false,
                isInformationFetcherLoading = false
            )
            viewModel.emit(updatedState)
        } else {
            val error = result.exceptionOrNull() ?: return

            if (shouldKeepFollowers) {
                viewModel.emit(viewModel.state.value.copy(isRefreshing = false))
            } else {
                viewModel.emit(viewModel.state.value.copy(isInformationFetcherLoading = false))
            }

            // The dialog appears only when there was no list to keep. An existing list stays on
            // screen, so no dialog is shown.
            viewModel.showError(
                throwable = error,
                showDialog = !shouldKeepFollowers,
                onTryAgain = RetryDispatcher(
                    viewModel,
                    shouldKeepFollowers,
                    3,
                ),
                onConfirm = SwitchedFunction2(
                    receiver = viewModel,
                    flag = shouldKeepFollowers,
                    caseIndex = 10,
                )
            )
        }
    }
}
