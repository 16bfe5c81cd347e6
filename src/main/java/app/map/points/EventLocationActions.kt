package app.map.points

import app.eventlocation.LocationSelectedNavigateBack
import app.eventlocation.ShowSnackBar
import app.map.events.GeocodingItemViewEntity
import com.mapbox.geojson.Point

/*
 * The event location picker's actions on MapSearchViewModel: the camera settling on a point looks
 * its address up, Confirm hands the place back, the search sheet opens, closes and picks a place.
 */

/** Runs while the picker is shown: looks up [initialPoint], then hands confirmed places and errors to the screen. */
suspend fun MapSearchViewModel.onScreenOpened(
    initialPoint: Point?, onLocationSelected: (Point?) -> Unit, onError: (String) -> Unit,
) {
    if (initialPoint != null) onCameraIdle(initialPoint)
    events.collect { event ->
        when (event) {
            is LocationSelectedNavigateBack -> onLocationSelected(
                event.reverseGeocodingViewEntity.reverseGeocodingSolmeNia.firstOrNull()?.coordinateInformation
                    ?.let { Point.fromLngLat(it.longitude, it.latitude) } ?: store.value.selectedLocation
            )
            is ShowSnackBar -> onError(event.message ?: "")
        }
    }
}

/** The camera settled on [point]: its address is looked up; Confirm waits for it. */
fun MapSearchViewModel.onCameraIdle(point: Point) {
    emit(store.value.copy(selectedLocation = point, reverseGeocodingServiceIsLoading = true, confirmButtonIsEnabled = false))
    launchInContext {
        val result = mapRepository.updateProfile(point.latitude().toString(), point.longitude().toString())
        emit(store.value.copy(
            reverseGeocodingServiceIsLoading = false, confirmButtonIsEnabled = result.isSuccess,
            reverseGeocodingViewEntity = result.getOrNull() ?: store.value.reverseGeocodingViewEntity
        ))
        result.exceptionOrNull()?.let { sendEvent(ShowSnackBar(message = it.message)) }
    }
}

fun MapSearchViewModel.onConfirmClick() {
    store.value.reverseGeocodingViewEntity?.let { sendEvent(LocationSelectedNavigateBack(it)) }
}

fun MapSearchViewModel.onSearchClick() {
    emit(store.value.copy(searchBottomSheetIsShowing = true))
}

fun MapSearchViewModel.onSearchDismissed() = clearSearch()

/** A place chosen in the search: the sheet closes and the camera goes there. */
fun MapSearchViewModel.onPlaceSelected(item: GeocodingItemViewEntity) {
    clearSearch()
    val point = Point.fromLngLat(item.coordinateInformationViewEntity.longitude, item.coordinateInformationViewEntity.latitude)
    emit(store.value.copy(cameraPoint = point))
    onCameraIdle(point)
}
