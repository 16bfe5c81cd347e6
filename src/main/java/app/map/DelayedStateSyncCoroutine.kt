/*
 * Moves the repository to the given map state after delay(300), unless search mode is on when run
 * starts; it is not checked again after the pause.
 */
package app.map

import D0.f0_2
import app.core.delay
import app.lambda.dispatch.MapState
import app.lambda.dispatch.StateRepository
import app.lambda.dispatch.transitionTo
import discovery.DiscoveryScreenState

class DelayedStateSyncCoroutine(
    private val repository: StateRepository,
    private val state: MapState,
    private val stateFlow: f0_2<DiscoveryScreenState>,
) {
    suspend fun run() {
        if (stateFlow.value.searchModeIsEnabled) return

        delay(300)
        repository.transitionTo(state)
    }
}
