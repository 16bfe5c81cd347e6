/*
 * Compose helpers around a Mapbox map: a marker image that rises while the map moves and reports
 * its window position, a viewport state with a starting camera, and a map host. MapboxMapContent
 * hides the map ornaments and passes its flags and callbacks to MapContentLambda3, which attaches
 * gesture listeners and the location setup.
 */
package app.map2
import org.lannera.viwin.R

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxExperimental
import com.mapbox.maps.extension.compose.MapboxMap
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

@Composable
internal fun UserMarkerOffset(
    modifier: Modifier,
    isMapMoving: Boolean,
    offsetPositionOfMarkerAfterUserStoppedMovingTheMap: (Offset) -> Unit
) {
    // Lifts the marker while the map is being moved.
    val transition = animateIntAsState(
        targetValue = if (isMapMoving) {
            -10
        } else {
            // The target switches between -10 and 0 dp, so the image is 10 dp higher while moving
            // and eases back down once moving stops.
            0
        },
        label = ""
    )
    val painter = painterResource(R.drawable.mapbox_user_puck_icon)
    // remember has no keys, so this lambda keeps the callback from the first composition; it
    // reports positionInWindow on every placement change, including each animated offset step.
    val onPositioned = remember {
        { coordinates: LayoutCoordinates ->
            offsetPositionOfMarkerAfterUserStoppedMovingTheMap(coordinates.positionInWindow())
        }
    }
    // Size comes before offset, so the 64 dp image keeps its size and is only shifted when drawn.
    Image(
        modifier = modifier
            .size(defaultPadding)
            .offset(y = transition.value.dp)
            .onGloballyPositioned(onPositioned),
        painter = painter, contentDescription = ""
    )
}

@OptIn(MapboxExperimental::class)
@Composable
fun rememberMapViewportState(
    center: Point = Point.fromLngLat(-98.0, 39.5),
    zoom: Double = 12.0
): MapViewportState {
    // The block sets the camera when the state is created; by default that is longitude -98.0,
    // latitude 39.5, zoom 12.
    return com.mapbox.maps.extension.compose.animation.viewport.rememberMapViewportState {
        setCameraOptions {
            this.center(center)
            this.zoom(zoom)
        }
    }
}

/**
 * Serves as the marker's width and height.
 */
val defaultPadding = 64.dp


@MapboxExperimental
@Composable
fun MapboxMapContent(
    modifier: Modifier,
    mapViewportState: MapViewportState,
    zoomEnabled: Boolean,
    rotateEnabled: Boolean = true,
    clickable: Boolean = true,
    enabled: Boolean = true,
    zoom: Double? = null,
    onMoveStarted: (MapView) -> Unit,
    onMoveEnd: (MapView) -> Unit,
    mapViewBlock: (MapView) -> Unit,
    onTap: (MapView) -> Unit = {},
) {
    // The empty compass, scaleBar and attribution slots draw nothing, so those ornaments are
    // hidden.
    MapboxMap(
        modifier = modifier,
        compass = {},
        scaleBar = {},
        attribution = {},
        mapViewportState = mapViewportState,
    ) {
        // Flags go on under other names: rotateEnabled decides whether move callbacks are
        // registered, zoomEnabled whether the puck is shown, clickable and enabled set pitch and
        // bearing, and onTap runs at setup.
        MapContentLambda3(
            onMoveStarted = onMoveStarted,
            onMoveEnd = onMoveEnd,
            mapViewBlock = mapViewBlock,
            enableLocation = rotateEnabled,
            onOffsetChanged = onTap,
            skipCameraAnimation = zoomEnabled,
            viewportState = mapViewportState,
            resetBearing = clickable,
            useDefaultPadding = enabled,
            initialZoom = zoom,
        ).invoke(this)
    }
}
