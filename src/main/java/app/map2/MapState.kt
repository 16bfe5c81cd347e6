package app.map2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.google.gson.Gson
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import map.view.MarkerInformationViewEntity

/**
 * The camera of the discover map: the viewport the map draws and the zoom it starts at; [markers]
 * holds the event markers' manager once the map view exists.
 */
class MapState(val viewportState: MapViewportState, val zoom: Double) {
    val markers = mutableStateOf<PointAnnotationManager?>(null)

    /**
     * Lets the viewport follow the user's location puck again at zoom 12, as [MapLocationSetup]
     * does when the map loads.
     */
    fun moveToUserLocation(context: Context, mapView: MapView) {
        MapLocationSetup({}, mapView, true, viewportState, true, true, 12.0, {}).run()
    }
}

@Composable
fun rememberMapState(zoom: Double): MapState {
    val viewportState = rememberMapViewportState(zoom = zoom)
    return remember(viewportState) { MapState(viewportState, zoom) }
}

/** A tapped event marker and the map it was tapped on. */
class MarkerClick(val mapView: MapView, val marker: MarkerInformationViewEntity)

/**
 * The discover map: [MapboxMapContent] over [mapState]'s viewport. [onCameraIdle] gets the map each
 * time the camera stops; [onMapLoaded] runs once the map view exists, which also makes the markers'
 * manager, whose tapped marker goes to [onMarkerClick].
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
        mapViewBlock = { mapView ->
            mapState.markers.value = mapView.annotations.createPointAnnotationManager().apply {
                addClickListener { marker ->
                    onMarkerClick(MarkerClick(mapView, Gson().fromJson(marker.getData(), MarkerInformationViewEntity::class.java)))
                    true
                }
            }
            onMapLoaded()
        },
        onTap = { onMapClick() }
    )
}
