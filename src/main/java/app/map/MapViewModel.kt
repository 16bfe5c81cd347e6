/*
 * Holds the map and search screen state and starts the coroutines that fill it. refreshNearby and
 * search each keep their latest Job and cancel the previous one before launching, so a newer
 * request replaces an older one still running. The job classes write results back through
 * updateScreenData, each copying the current screenData.
 */
package app.map

import androidx.lifecycle.viewModelScope
import app.errors.BaseViewModel
import app.events5.EventRepository
import app.gallery.GalleryService
import app.geo.MapRepository
import discovery.DiscoveryScreenState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.lannera.viwin.data.solmeNia.map.events.MapTabType
import org.koin.java.KoinJavaComponent.inject

class MapViewModel : BaseViewModel<DiscoveryScreenState, Any>(
    MutableStateFlow(
        DiscoveryScreenState(
            shouldShowWeDidNotFindAnyEvent = false,
            mapMovedToUserLocation = false,
            searchTextFieldHasTheFocus = false,
            showEventsLoadingState = true,
            searchTextField = "",
            mapEventsViewEntity = null,
            showSearchLoadingState = false,
            searchModeIsEnabled = false,
            searchTabType = MapTabType.ATHLETES,
            searchedUsers = null,
            searchedEvents = null,
        )
    )
) {

    /**
     * Each service is resolved through Koin the first time its value is read, which happens inside
     * the job classes.
     */
    val geocodeService: Lazy<MapRepository> = inject(MapRepository::class.java)
    val placesService: Lazy<EventRepository> = inject(EventRepository::class.java)
    val routeService: Lazy<GalleryService> = inject(GalleryService::class.java)

    /** The screen state under the name the map's compiled pieces read (ResumedStateCollector). */
    @JvmField
    val discoveryState: StateFlow<DiscoveryScreenState> = store

    private var nearbyJob: Job? = null

    fun refreshNearby(latitude: Double, longitude: Double, zoom: Double, radius: Double?) {
        // Cancelling first stops an earlier area request, so its result does not land after this
        // one's.
        nearbyJob?.cancel()
        updateScreenData(
            screenData.value.copy(mapMovedToUserLocation = false, showEventsLoadingState = true)
        )
        // The location upload is launched without keeping its Job, so later calls do not cancel
        // it.
        launchInContext(EmptyCoroutineContext, FetchPointsJob(this, latitude, longitude))
        nearbyJob = viewModelScope.launch(
            launchContext(),
            block = SearchRequestJob(this, latitude, longitude, radius, zoom)
        )
    }

    fun setTabType(type: MapTabType) {
        updateScreenData(screenData.value.copy(searchTabType = type))
    }

    private var searchJob: Job? = null

    fun search(term: String) {
        // The text field updates at once and only the lookup waits, by 500 ms in
        // SearchDebounceJob. For example, typing "a" then "ab" within that window searches only
        // "ab".
        updateScreenData(screenData.value.copy(searchTextField = term))
        searchJob?.cancel()
        searchJob = viewModelScope.launch(
            launchContext(), block = SearchDebounceJob(this, term)
        )
    }

}
