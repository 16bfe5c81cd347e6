/*
 * Moves the repository to a map state chosen from its current state and the search flag, then
 * leaves search mode if it is on. The target state is used only when the repository is not in the
 * expected state and search is off; any other case takes the fallback state.
 */
package app.map

import androidx.compose.runtime.State
import app.focus.FocusHelper
import app.lambda.dispatch.FocusActions
import app.lambda.dispatch.MapState
import app.lambda.dispatch.StateRepository
import app.lambda.dispatch.currentState
import app.lambda.dispatch.transitionTo
import discovery.DiscoveryScreenState
import org.lannera.viwin.data.solmeNia.map.events.MapTabType

class MapStateSyncCoroutine(
    private val repository: StateRepository,
    private val expectedState: MapState,
    private val fallbackState: MapState,
    private val targetState: MapState,
    private val mapHelper: FocusHelper,
    private val viewModel: MapViewModel,
    private val stateFlow: State<DiscoveryScreenState>,
) {
    suspend fun run() {
        // For example, a current state equal to expectedState gives fallbackState even with search
        // off.
        val state = if (repository.currentState() != expectedState && !stateFlow.value.searchModeIsEnabled) {
            targetState
        } else {
            fallbackState
        }
        repository.transitionTo(state)

        // The flag is read again after the transition, so the search fields are reset only while
        // search is still on.
        if (!stateFlow.value.searchModeIsEnabled) return

        // Leaves search mode and resets the search fields.
        FocusActions.clear(mapHelper)
        val newState = viewModel.store.value.copy(
            searchTextField = "",
            searchModeIsEnabled = false,
            searchTabType = MapTabType.ATHLETES,
            searchedUsers = null,
            searchedEvents = null,
        )
        viewModel.emit(newState)
    }
}
