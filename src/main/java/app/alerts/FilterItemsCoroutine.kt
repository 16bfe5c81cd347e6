/*
 * Sends an update for one hobby by its id and, on success, removes that hobby from the shown list.
 * On failure it launches the loading state back to false and shows an error dialog with retry and
 * dismiss handlers.
 */
package app.alerts

import app.hobby.HobbiesInformationViewEntity
import app.hobby.HobbyInformation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext

class FilterItemsCoroutine(
    private val viewModel: AlertViewModel,
    private val item: HobbyInformation
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // The loading state is set before the repository call starts.
        viewModel.launchInContext(
            EmptyCoroutineContext,
            SetLoadingState(null, viewModel, true),
        )
        val result: Result<Boolean> = viewModel.repository.value.updateHobby(id = item.id.toString())
        val either = result.exceptionOrNull()
        if (either == null) {
            result.getOrThrow()
            val value = viewModel.state.value

            // Each entry whose id matches the item is dropped and the rest get isLoading false.
            // For example, ids 1, 2 and 3 with item 2 leave 1 and 3. A null entity or presentation
            // leaves the state unchanged.
            viewModel.state.value.hobbiesInformationViewEntity?.presentation
                ?.filterNot { item.id == it.id }
                ?.map { it.copy(isLoading = false) }
                ?.let { HobbiesInformationViewEntity(ArrayList(it)) }
                ?.let { value.copy(hobbiesInformationViewEntity = it) }
                ?.let { viewModel.updateState(it) }
        } else {
            viewModel.launchInContext(
                EmptyCoroutineContext,
                SetLoadingState(null, viewModel, false),
            )
            viewModel.showError(
                throwable = either,
                showDialog = true,
                FunctionAdapter(viewModel),
                DismissHandler(viewModel),
            )
        }
    }
}
