/*
 * Turns a chosen map point into an address. It stores the point, sets the loading flag and
 * disables selection, then sends latitude and longitude as strings to the repository. It either
 * stores the returned address or clears loading and shows the error.
 */
package app.map.points

import com.mapbox.geojson.Point

suspend fun MapSearchViewModel.ReverseGeocode(point: Point?) {
    // A null point leaves the state untouched.
    if (point != null) {
        emit(store.value.copy(isReverseGeocodingLoading = true, isAddressLoaded = false, isSelectionDisabled = true, selectedLocation = point))
        val latitude: String = point.latitude().toString()
        val longitude: String = point.longitude().toString()
        val result = mapRepository.updateProfile(latitude, longitude)
        val error: Throwable? = result.exceptionOrNull()
        if (error == null) {
            emit(store.value.copy(isReverseGeocodingLoading = false, isAddressLoaded = true, isSelectionDisabled = false, address = result.getOrThrow()))
        } else {
            // Selection is re-enabled on both paths, so the screen does not stay locked after the
            // call returns.
            emit(store.value.copy(isReverseGeocodingLoading = false, isAddressLoaded = false, isSelectionDisabled = false))
            showError(error, true, Bd.k_2(4, this), C9.f_2(16, this))
        }
    }
}
