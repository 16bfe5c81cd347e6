package app.map

import D0.f0_2
import app.core.delay
import discovery.DiscoveryScreenState
import lambdas.PermissionGate

class PollingStateUpdater(
    private val filter: PermissionGate,
    private val viewModel: MapViewModel,
    private val stateFlow: f0_2<DiscoveryScreenState>,
) {
    suspend fun run() {
        val shouldRefresh = filter.isGranted()
        // Without the grant, the state updates at once.
        if (!shouldRefresh) {
            updateState()
            return
        }
        // Waits before updating, unless the map has moved to the user's location meanwhile.
        delay(10000)
        if (stateFlow.value.mapMovedToUserLocation) return
        updateState()
    }

    private fun updateState() {
        val oldState = viewModel.store.value
        // Marked "not found" when the events entity is null or its list is null or empty.
        val newState = oldState.copy(
            shouldShowWeDidNotFindAnyEvent = oldState.mapEventsViewEntity?.eventInformationSolmeNia.isNullOrEmpty(),
            showSearchLoadingState = false,
        )
        viewModel.emit(newState)
    }
}
