/*
 * Sends the current user's username to GalleryService.deleteItem, raising the updating and
 * unblock-loading flags while the call runs and lowering them on either outcome. Success then
 * triggers syncAccount(true). Failure passes the throwable to showError along with the view
 * model's own show and log callbacks.
 */
package app.login.actions

import app.gallery.GalleryService

class FetchStatusCoroutine(
    private val viewModel: ProfileViewModel
) {
    suspend operator fun invoke() {
        // A null at either step ends the call before any flag is set, so nothing in the store
        // changes.
        val information = viewModel.store.value.information ?: return
        val userId = information.userInformationViewEntity.username ?: return
        viewModel.updateState(
            viewModel.store.value.copy(
                isInformationUpdating = true,
                unblockUserIsLoading = true,
                messageTextField = null
            )
        )

        // accountStore's value must be a GalleryService here, or the cast throws.
        val result: Result<Boolean> =  (viewModel.accountStore.value as GalleryService).deleteItem(itemKey = userId)

        result.fold(
            onSuccess = {
                viewModel.updateState(
                    viewModel.store.value.copy(
                        isInformationUpdating = false,
                        unblockUserIsLoading = false,
                        messageTextField = null
                    )
                )
                viewModel.syncAccount(true)
            },
            onFailure = {
                viewModel.updateState(
                    viewModel.store.value.copy(
                        isInformationUpdating = false,
                        unblockUserIsLoading = false,
                        messageTextField = null
                    )
                )
                viewModel.showError(it, true, viewModel::onShowThrowable, viewModel::onLogError)
            }
        )

    }
}
