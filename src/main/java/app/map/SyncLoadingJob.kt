/*
 * Runs the given request on the repository only if the search field has focus when the coroutine
 * runs; the state is read at that moment, not when the job is built.
 */
package app.map

import androidx.compose.runtime.State
import app.actions.ActionRepository
import app.actions.ActionRequest
import app.actions.run
import discovery.DiscoveryScreenState
import kotlinx.coroutines.CoroutineScope

internal class SyncLoadingJob(
    private val repository: ActionRepository,
    private val request: ActionRequest,
    private val state: State<DiscoveryScreenState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value.searchTextFieldHasTheFocus) {
            repository.run(request)
        }
    }
}
