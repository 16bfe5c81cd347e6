package app.map2

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import map.view.MarkerInformationViewEntity

/** The camera of the discover map: the viewport the map draws and the zoom it starts at. */
class MapState(val viewportState: MapViewportState, val zoom: Double) {
    /** Centres [mapView] on the device's last known location, when one is known. */
    @SuppressLint("MissingPermission")
    fun moveToUserLocation(context: Context, mapView: MapView) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val location = manager.getProviders(true)
            .mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time } ?: return
        mapView.getMapboxMap().setCamera(
            CameraOptions.Builder().center(Point.fromLngLat(location.longitude, location.latitude)).zoom(12.0).build()
        )
    }
}

@Composable
fun rememberMapState(zoom: Double): MapState = MapState(rememberMapViewportState(zoom = zoom), zoom)

/** A tapped event marker and the map it was tapped on. */
class MarkerClick(val mapView: MapView, val marker: MarkerInformationViewEntity)

/**
 * The discover map: [MapboxMapContent] over [mapState]'s viewport. [onCameraIdle] gets the map each
 * time the camera stops; [onMapLoaded] runs once the map view exists.
 */
@OptIn(MapboxExperimental::class)
@Composable
fun MapboxMapContent(
    modifier: Modifier,
    mapState: MapState,
    isLocationEnabled: Boolean,
    isCompassEnabled: Boolean,
    isScaleBarEnabled: Boolean,
    maxClusterZoom: Double,
    onMapLoaded: () -> Unit,
    onCameraIdle: (MapView) -> Unit,
    onMapClick: () -> Unit,
    onMarkerClick: (MarkerClick) -> Unit
) {
    MapboxMapContent(
        modifier = modifier,
        mapViewportState = mapState.viewportState,
        zoomEnabled = isLocationEnabled,
        zoom = mapState.zoom,
        onMoveStarted = {},
        onMoveEnd = onCameraIdle,
        mapViewBlock = { onMapLoaded() },
        onTap = { onMapClick() }
    )
}
