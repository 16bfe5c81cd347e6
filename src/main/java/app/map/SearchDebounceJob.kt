package app.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay

internal class SearchDebounceJob(
    private val viewModel: MapViewModel,
    private val term: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A newer search cancels this job during the 500 ms wait, so only the last term typed
        // within that time is sent.
        delay(500)
        // Blank terms skip both lookups and leave the loading flag untouched.
        if (!term.isBlank()) {
            viewModel.updateScreenData(viewModel.screenData.value.copy(showSearchLoadingState = true))

            // Both lookups run at once as children of this job. The flag is cleared once both
            // finish or this job is cancelled.
            try {
                awaitAll(
                    scope.async(block = LoadRouteJob(viewModel, term)),
                    scope.async(block = LoadDetailJob(viewModel, term)),
                )
            } finally {
                viewModel.updateScreenData(viewModel.screenData.value.copy(showSearchLoadingState = false))
            }
        }
    }
}
