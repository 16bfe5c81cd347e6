/*
 * Reverse geocodes a point picked on the map. It first marks the point as selected and shows the
 * confirm button as loading and disabled, then settles those flags from the repository result. On
 * failure the point stays selected, confirm stays disabled, and both error callbacks clear the
 * search.
 */
package app.map.markers

import app.errors.BaseViewModel
import com.mapbox.geojson.Point

class ReverseGeocodeTask(private val viewModel: MapViewModel, private val point: Point) {
    suspend fun run() {
        // This is emitted before the suspending call, so the new point and the loading state
        // appear at once.
        viewModel.emit((viewModel.store.value).copy(
            reverseGeocodingServiceIsLoading = true,
            confirmButtonIsEnabled = false,
            confirmButtonIsLoading = true,
            selectedLocation = point,
        ))

        val lat = point.latitude().toString()
        val long = point.longitude().toString()

        // Each branch copies a fresh store.value, so changes made while the call was suspended,
        // such as search text, are kept.
        viewModel.mapRepository.updateProfile(lat, long)
            .onSuccess { data ->
                viewModel.emit(viewModel.store.value.copy(
                    reverseGeocodingServiceIsLoading = false,
                    confirmButtonIsEnabled = true,
                    confirmButtonIsLoading = false,
                    reverseGeocodingViewEntity = data
                ))
            }
            .onFailure { error ->
                viewModel.emit(viewModel.store.value.copy(
                    reverseGeocodingServiceIsLoading = false,
                    confirmButtonIsEnabled = false,
                    confirmButtonIsLoading = false,
                ))
                // Unlike reverseGeocode, this passes true and makes both error callbacks clear the
                // search.
                viewModel.showError(error, true, { viewModel.clearSearch() }, { viewModel.clearSearch() })
            }
    }
}
