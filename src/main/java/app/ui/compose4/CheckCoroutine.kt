/*
 * Builds the coroutine body that deletes the item whose id is in the screen state, and does
 * nothing when no id is selected. It sets loading, calls the repository, and emits
 * BrivoLorDeletedEvent on success. On failure it clears loading and passes the error to
 * BaseViewModel.showError with handlers tagged 0.
 */
package app.ui.compose4

import app.errors.BaseViewModel
import app.experience.model.BrivoLorDeletedEvent
import kotlinx.coroutines.CoroutineScope

/** Deletes the selected item and reports the outcome. */
internal fun CheckCoroutine(viewModel: ScreenViewModel): suspend CoroutineScope.() -> Unit = {
    val selectedId = viewModel.state.value.selectedProfessionalId
    if (selectedId != null) {
        // Loading stays true after a successful delete, because the emitted event makes the screen
        // leave.
        viewModel.setState(viewModel.state.value.copy(isInformationFetcherLoading = true))
        // fold runs exactly one branch for each result.
        viewModel.repository.value.deleteBrivoLor(selectedId).fold(
            onSuccess = {
                viewModel.emit(BrivoLorDeletedEvent)
            },
            onFailure = { error ->
                viewModel.setState(viewModel.state.value.copy(isInformationFetcherLoading = false))
                BaseViewModel.showError(error, true, ErrorHandler(viewModel, 0), ServerErrorHandler(viewModel, 0))
            }
        )
    }
}
