/*
 * Updates the map's empty-result and loading flags, at once when the permission gate is not
 * granted, or after delay(10000) when it is. In the delayed case the update is skipped if the map
 * has moved to the user's location in the meantime.
 */
package app.map

import androidx.compose.runtime.State
import app.core.delay
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import discovery.DiscoveryScreenState
import lambdas.PermissionGate
import lambdas.isGranted

@OptIn(ExperimentalPermissionsApi::class)
class PollingStateUpdater(
    private val filter: PermissionGate,
    private val viewModel: MapViewModel,
    private val stateFlow: State<DiscoveryScreenState>,
) {
    suspend fun run() {
        val shouldRefresh = filter.isGranted()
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
        val newState = oldState.copy(
            shouldShowWeDidNotFindAnyEvent = oldState.mapEventsViewEntity?.eventInformationSolmeNia.isNullOrEmpty(),
            showSearchLoadingState = false,
        )
        viewModel.emit(newState)
    }
}
