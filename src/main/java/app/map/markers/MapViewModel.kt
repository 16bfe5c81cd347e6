/*
 * Keeps the location-picking screen's state in one store, and changes it only by emitting copies
 * of the current value. Text typed into the search box goes through updateSearchText into a
 * debounced SearchDebounceTask job. The next keystroke or clearSearch cancels that job.
 * reverseGeocode and ReverseGeocodeTask both turn a coordinate into reverseGeocodingViewEntity
 * through mapRepository.updateProfile. The state starts with every flag false, every entity null
 * and empty search text, so the confirm button begins disabled and nothing is selected.
 */
package app.map.markers

import androidx.lifecycle.viewModelScope
import app.base.ProfileLocationSelectionScreenState
import app.errors.BaseViewModel
import app.gallery.GalleryService
import app.geo.MapRepository
import app.profile.model.LocationViewEntity
import com.mapbox.geojson.Point
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import kotlin.coroutines.EmptyCoroutineContext

class MapViewModel(val mapRepository: MapRepository) :
    BaseViewModel<ProfileLocationSelectionScreenState, Any>(
        MutableStateFlow(
        ProfileLocationSelectionScreenState(
            isInformationFetcherLoading = false,
            reverseGeocodingServiceIsLoading = false,
            confirmButtonIsEnabled = false,
            confirmButtonIsLoading = false,
            selectedLocation = null,
            searchBottomSheetIsShowing = false,
            searching = false,
            showSearchErrorState = false,
            searchTextField = "",
            geocodingViewEntity = null,
            personalDetailsViewEntity = null,
            reverseGeocodingViewEntity = null,
        )
    )
) {

    /**
     * Koin's inject returns a Lazy, so the GalleryService is looked up only when its value is
     * first read.
     */
    val injectedService = inject<GalleryService>(GalleryService::class.java)
    /**
     * Holds the pending debounce coroutine, so that the next keystroke or clearSearch can cancel a
     * search that has not run yet.
     */
    private var searchJob: Job? = null

    /**
     * Unlike ReverseGeocodeTask, this sets no loading flags first; on success the location becomes
     * the selected one, and a failure leaves the search as it is.
     */
    suspend fun reverseGeocode(location: LocationViewEntity) {
        // The !! operators throw NullPointerException if either coordinate is missing, before any
        // state is emitted.
        val lat = location.latitude!!.toString()
        val long = location.longitude!!.toString()

        // Latitude is passed before longitude, while Point.fromLngLat below takes longitude first.
        // Swapping either order would select a different place.
        mapRepository.updateProfile(lat, long)
            .onSuccess { data ->
                emit((store.value).copy(
                    reverseGeocodingServiceIsLoading = false,
                    confirmButtonIsLoading = false,
                    confirmButtonIsEnabled = true,
                    isInformationFetcherLoading = false,
                    selectedLocation = Point.fromLngLat(location.longitude, location.latitude),
                    reverseGeocodingViewEntity = data
                ))
            }
            .onFailure { error ->
                emit((store.value).copy(
                    isInformationFetcherLoading = false,
                ))
                // Both callbacks are empty here, whereas ReverseGeocodeTask clears the search from
                // both of them.
                showError(error, false, {}, {})
            }
    }

    /**
     * Hides the search sheet and empties its text, but leaves geocodingViewEntity and the selected
     * location as they are.
     */
    fun clearSearch() {
        emit((store.value).copy(
            isInformationFetcherLoading = false,
            searchBottomSheetIsShowing = false,
            searching = false,
            searchTextField = "",
            showSearchErrorState = false,
        ))
        // Cancelling after the emit stops a debounce already in its delay from running a search on
        // the text that was just cleared.
        searchJob?.cancel()
    }

    fun fetchNeededInformation() = launchInContext(EmptyCoroutineContext) { fetchMetadataAndGeocode(this@MapViewModel) }

    /**
     * The text is stored before the job restarts, because SearchDebounceTask reads the text from
     * the store after its delay. For example, if "a" and then "ab" are typed within 700 ms, the
     * first job is cancelled and only a search for "ab" runs.
     */
    fun updateSearchText(currentText: String) {
        emit((store.value).copy(
            isInformationFetcherLoading = false,
            searchTextField = currentText,
        ))

        searchJob?.cancel()
        searchJob = viewModelScope.launch(ioDispatcher) {
            SearchDebounceTask(this@MapViewModel).run()
        }
    }
}
