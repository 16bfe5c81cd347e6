/*
 * Looks up events matching a search term and stores them in searchedEvents. On failure it clears
 * the search loading flag and hands the error to BaseViewModel.handleError with error handlers
 * tagged 0.
 */
package app.map

import app.errors.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadDetailJob(
    private val viewModel: MapViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each branch copies the state as it stands when the result arrives, so fields changed in
        // the meantime are kept.
        viewModel.placesService.value.searchEvents(id).fold(
            onSuccess = { events ->
                viewModel.updateScreenData(viewModel.screenData.value.copy(searchedEvents = events))
            },
            onFailure = { error ->
                viewModel.updateScreenData(viewModel.screenData.value.copy(showSearchLoadingState = false))
                BaseViewModel.handleError(
                    error,
                    true,
                    SearchErrorAction(viewModel, 0),
                    SearchErrorCallback(viewModel, 0)
                )
            },
        )
    }
}
