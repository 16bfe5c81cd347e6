/*
 * Positions a Mapbox viewport over a fixed point at a fixed zoom, with zero pitch and bearing for
 * a straight-down, north-up view.
 */
package app.map2

import com.mapbox.geojson.Point
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState

class MapViewportInitializer(
    private val point: Point,
    private val zoom: Double
) : (MapViewportState) -> Unit {
    override fun invoke(
        mapViewportState: MapViewportState
    ) {
        mapViewportState.setCameraOptions {
            zoom(zoom)
            center(point)
            pitch(0.0)
            bearing(0.0)
        }
    }
}
