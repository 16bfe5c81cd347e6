/*
 * Fetches the hobbies list and records progress in the view model state, first choosing between a
 * refresh and an initial load. A refresh sets isRefreshing and reports a failure without a dialog.
 * An initial load sets isInformationFetcherLoading and reports a failure with a dialog.
 */
package app.alerts

import errorhandling.ErrorHandler
import app.actions.RetryDispatcher
import kotlinx.coroutines.CoroutineScope

class LoadResultHandler(
    private val viewModel: AlertViewModel,
    private val force: Boolean
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val isContentEmpty = viewModel.state.value.hobbiesInformationViewEntity == null
        // Existing content or a forced load counts as a refresh.
        val isRefreshing = if (!force && isContentEmpty) false else true
        // For example, force false with no entity is an initial load, while force true or any
        // loaded entity is a refresh.
        if (isRefreshing) {
            viewModel.updateState(viewModel.state.value.copy(isRefreshing = true))
        } else {
            viewModel.updateState(
                viewModel.state.value
                    .copy(isInformationFetcherLoading = true)
            )
        }
        val result = viewModel.repository.value.fetchHobbies()
        val exceptionOrNull = result.exceptionOrNull()
        if (exceptionOrNull == null) {
            val data = result.getOrThrow()
            // On success, one update stores the fetched entity and clears both flags.
            viewModel.updateState(
                viewModel.state.value.copy(
                    hobbiesInformationViewEntity = data,
                    isRefreshing = false,
                    isInformationFetcherLoading = false,
                )
            )
        } else {
            if (isRefreshing) {
                viewModel.updateState(viewModel.state.value.copy(isRefreshing = false))
            }
            // Both handlers receive the view model and isRefreshing.
            viewModel.showError(
                showDialog = isRefreshing.not(),
                throwable = exceptionOrNull,
                onTryAgain = RetryDispatcher(viewModel, isRefreshing),
                onConfirm = ErrorHandler(viewModel, isRefreshing),
            )
        }
    }
}
