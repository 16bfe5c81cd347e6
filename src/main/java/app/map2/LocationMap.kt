package app.map2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

/** The event location picker's map (the profile location screen's map): reports moves and the center it settles on. */
@OptIn(MapboxExperimental::class)
@Composable
fun LocationMap(
    modifier: Modifier, state: MapViewportState, centerOnUserLocation: Boolean,
    onCameraMove: () -> Unit, onCameraIdle: (Point) -> Unit, onMapClick: () -> Unit,
) = app.ui3.MapboxMapContent(modifier, state, centerOnUserLocation, { moving -> if (moving) onCameraMove() }, onCameraIdle, onMapClick)

/** The map's camera, opening at [center] with [zoom] when given, else at the map's defaults. */
@Composable
fun rememberLocationMapState(center: Point? = null, zoom: Double? = null): MapViewportState = remember {
    MapViewportState().apply { if (center != null) setCameraOptions { center(center); zoom(zoom) } }
}

fun MapViewportState.moveCamera(point: Point) = setCameraOptions { center(point) }

/** The pin at the map's center, lifted while the camera moves; [onAnimationEnd] once it has landed. */
@Composable
fun MapCenterMarker(modifier: Modifier, isCameraMoving: Boolean, onAnimationEnd: () -> Unit) =
    app.ui3.MapCenterMarker(modifier, isCameraMoving) { onAnimationEnd() }

/** The map calls of the compiled location cards (CertificateScreenContent): a fixed preview of one point. */
@Suppress("UNUSED_PARAMETER")
object MapComposables {
    @Composable
    fun rememberMapViewportState(center: Point): MapViewportState = app.map2.rememberMapViewportState(center)

    /** The stand-in renderer takes no gestures: the scroll and rotate flags and the long click have nothing to set. */
    @Composable
    fun LocationMap(
        modifier: Modifier, viewportState: MapViewportState, isScrollEnabled: Boolean, isRotateEnabled: Boolean,
        onMapClick: () -> Unit, onMapLongClick: () -> Unit, onCameraChanged: (Point) -> Unit,
    ) = app.map2.LocationMap(modifier, viewportState, false, {}, onCameraChanged, onMapClick)

    @Composable
    fun LocationPin(modifier: Modifier, isMoving: Boolean, onAnimationEnd: () -> Unit) =
        MapCenterMarker(modifier, isMoving, onAnimationEnd)
}
