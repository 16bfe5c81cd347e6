/*
 * Runs updateRequest on the repository only when the map holds at least one event and the
 * repository's current key equals expectedKey; otherwise it does nothing.
 */
package app.map

import androidx.compose.runtime.State
import app.actions.ActionRepository
import app.actions.ActionRequest
import app.actions.key
import app.actions.run
import discovery.DiscoveryScreenState
import kotlinx.coroutines.CoroutineScope

internal class ResultMatchCheckJob(
    private val repository: ActionRepository,
    private val expectedKey: ActionRequest,
    private val updateRequest: ActionRequest,
    private val stateFlow: State<DiscoveryScreenState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null entity and an empty event list both count as no events.
        if (stateFlow.value.mapEventsViewEntity?.eventInformationSolmeNia.isNullOrEmpty()) return
        if (repository.key() == expectedKey) {
            repository.run(updateRequest)
        }
    }
}
