package app.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

// What the discover map screen (EventsMapScreen) asks of MapViewModel beyond the map's compiled
// pieces (ResumedStateCollector, SelectMapTabCoroutine, PollingStateUpdater, MapStateSyncCoroutine),
// which the screen calls directly.

/** Server messages of the view model's errors, shown as snack bars. */
val MapViewModel.snackBarMessages: Flow<String>
    get() = errors.mapNotNull { it.serverMessage }
