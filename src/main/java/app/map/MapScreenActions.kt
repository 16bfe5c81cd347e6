package app.map

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import org.lannera.viwin.data.solmeNia.map.events.MapTabType

// What the discover map screen (EventsMapScreen) asks of MapViewModel, as the map's compiled
// pieces in this package do it (ResumedStateCollector, SelectMapTabCoroutine, PollingStateUpdater,
// MapStateSyncCoroutine).

/** On RESUMED, repeats the last nearby search (if there was one) so the map shows current events. */
fun MapViewModel.onLifecycleStateChanged(state: Lifecycle.State) {
    if (state != Lifecycle.State.RESUMED) return
    val last = store.value.mapEventsViewEntity ?: return
    refreshNearby(last.latitude, last.longitude, last.zoom, last.distance)
}

/** Server messages of the view model's errors, shown as snack bars. */
val MapViewModel.snackBarMessages: Flow<String>
    get() = errors.mapNotNull { it.serverMessage }

/** Selects the tab whose index is the pager's [page]; a page without a tab throws. */
fun MapViewModel.onPageChanged(page: Int) {
    setTabType(MapTabType.entries.first { it.index == page })
}

/**
 * With location access, waits 10 s for the map to reach the user's location; if it has not, the
 * loading ends and "no events found" shows when the map holds none.
 */
fun MapViewModel.onLocationPermissionGranted() {
    launchInContext {
        delay(10000)
        if (store.value.mapMovedToUserLocation) return@launchInContext
        val old = store.value
        emit(
            old.copy(
                shouldShowWeDidNotFindAnyEvent = old.mapEventsViewEntity?.eventInformationSolmeNia.isNullOrEmpty(),
                showSearchLoadingState = false
            )
        )
    }
}

/** Leaves search mode and resets the search fields. */
fun MapViewModel.onBackPressed() {
    emit(
        store.value.copy(
            searchTextField = "",
            searchModeIsEnabled = false,
            searchTabType = MapTabType.ATHLETES,
            searchedUsers = null,
            searchedEvents = null
        )
    )
}
