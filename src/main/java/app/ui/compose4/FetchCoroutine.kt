/*
 * Builds the coroutine body that loads CV data for the selected id into the state, and does
 * nothing when no id is selected. On success it stores the data and clears loading in a single
 * copy. On failure it passes the error to showError with false and handlers tagged 1.
 */
package app.ui.compose4

import app.errors.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the details of the selected item into the state. */
internal fun FetchCoroutine(viewModel: ScreenViewModel): suspend CoroutineScope.() -> Unit = {
    val selectedId = viewModel.state.value.selectedProfessionalId
    if (selectedId != null) {
        viewModel.setState(viewModel.state.value.copy(isInformationFetcherLoading = true))
        // Reading state.value again inside onSuccess keeps any state changes made while the fetch
        // was suspended.
        viewModel.repository.value.fetchCVData(selectedId).fold(
            onSuccess = { data ->
                viewModel.setState(viewModel.state.value.copy(data = data, isInformationFetcherLoading = false))
            },
            onFailure = { error ->
                BaseViewModel.showError(error, false, ErrorHandler(viewModel, 1), ServerErrorHandler(viewModel, 1))
            }
        )
    }
}
