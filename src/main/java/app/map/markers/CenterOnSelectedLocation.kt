package app.map.markers

import androidx.compose.runtime.State
import app.base.ProfileLocationSelectionScreenState
import app.maps.MapController
import com.mapbox.maps.CameraOptions

/**
 * Centers the map camera on the selected location.
 *
 * @param state The state of the profile location selection screen.
 * @param controller The map controller to interact with the Mapbox map.
 */
fun centerOnSelectedLocation(state: State<ProfileLocationSelectionScreenState>, controller: MapController) {
    val point = state.value.selectedLocation
    // Without a selected location, the camera stays where it is.
    if (point != null) {
        val options = CameraOptions.Builder()
            .center(point)
            .build()
        // Only the center is set, so zoom, bearing and pitch are kept.
        controller.mapboxMap.execute { setCamera(options) }
    }
}
