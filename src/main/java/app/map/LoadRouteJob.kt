/*
 * Runs loadPhotoDetails for a search term and stores the result in searchedUsers. On failure it
 * clears the search loading flag and passes the error to BaseViewModel.handleError with handlers
 * tagged 1, where the events lookup uses 0.
 */
package app.map

import app.errors.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadRouteJob(
    private val viewModel: MapViewModel,
    private val id: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.routeService.value.loadPhotoDetails(id).fold(
            onSuccess = { users ->
                viewModel.updateScreenData(viewModel.screenData.value.copy(searchedUsers = users))
            },
            onFailure = { error ->
                viewModel.updateScreenData(viewModel.screenData.value.copy(showSearchLoadingState = false))
                BaseViewModel.handleError(
                    error,
                    true,
                    SearchErrorAction(viewModel, 1),
                    SearchErrorCallback(viewModel, 1)
                )
            },
        )
    }
}
