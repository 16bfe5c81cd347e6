/*
 * Handles a location permission check. When permission is granted, it calls MapView.requestCamera
 * with CameraOptions built from zoom 12.0, a default MapOptions and bounds 0.0, and passes a
 * PermissionStateCallback over the map state, view model and search state. When permission is
 * denied it opens the app settings, and otherwise it requests the permission.
 */
package app.map

import android.content.Context
import androidx.compose.runtime.State
import app.camera.CameraOptions
import app.camera.MapOptions
import app.core2.openAppSettings
import lambdas.PermissionGate
import app.map2.MapComposables
import app.mapview.MapView

class PermissionStateAction(
    private val permissions: PermissionGate,
    private val mapView: MapView,
    private val context: Context,
    private val mapState: State<*>,
    private val viewModel: MapViewModel,
    private val searchState: State<*>,
) : () -> Unit {
    override fun invoke() {
        when {
            // granted is tested before denied, so a granted permission never leads to the settings
            // screen.
            permissions.granted() -> {

                val zoom = 12.0

                val initialLatLng = MapComposables.defaultPadding

                val coordinateBounds = 0.0

                val options = MapOptions()

                val inset =
                    CameraOptions(zoom, options, coordinateBounds)

                val onStyleLoaded = PermissionStateCallback(
                    mapState,
                    viewModel,
                    searchState,
                )

                MapView.requestCamera(mapView, inset, onStyleLoaded)

            }

            permissions.denied() -> openAppSettings(context)
            else -> permissions.request()
        }
    }
}
