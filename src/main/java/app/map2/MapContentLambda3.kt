/*
 * Supplies the map's content through two effects. One runs mapViewBlock right away, then attaches
 * move callbacks to the MapView and detaches them on disposal. The other queues a MapLocationSetup
 * on the view, so the setup's callbacks run later, from that posted runnable.
 */
package app.map2

import androidx.compose.runtime.Composable
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.DisposableMapEffect
import com.mapbox.maps.extension.compose.MapEffect
import com.mapbox.maps.extension.compose.MapboxMapScope
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures

/** Content of the map in [MapboxMapContent]: gesture callbacks and the location setup. */
class MapContentLambda3(
    private val onMoveStarted: (MapView) -> Unit,
    private val onMoveEnd: (MapView) -> Unit,
    private val mapViewBlock: (MapView) -> Unit,
    private val enableLocation: Boolean,
    private val onOffsetChanged: (MapView) -> Unit,
    private val skipCameraAnimation: Boolean,
    private val viewportState: MapViewportState,
    private val resetBearing: Boolean,
    private val useDefaultPadding: Boolean,
    private val initialZoom: Double?,
) {
    @Composable
    fun invoke(scope: MapboxMapScope) {
        // Keyed on Unit, the effect runs once while this content stays in composition, and
        // onDispose runs when it leaves.
        DisposableMapEffect(Unit) { mapView ->
            mapViewBlock(mapView)
            val moveListener = object : OnMoveListener {
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    onMoveStarted(mapView)
                }

                // Returning false leaves the move to the map's own gesture handling, so only the
                // begin and end of a move are reported.
                override fun onMove(detector: MoveGestureDetector): Boolean = false

                override fun onMoveEnd(detector: MoveGestureDetector) {
                    // The qualifier makes this call the constructor callback rather than this
                    // listener's own onMoveEnd.
                    this@MapContentLambda3.onMoveEnd(mapView)
                }
            }
            // Adding the listener depends on enableLocation, but removing it in onDispose happens
            // in either case.
            if (enableLocation) {
                mapView.gestures.addOnMoveListener(moveListener)
            }
            onDispose {
                mapView.gestures.removeOnMoveListener(moveListener)
            }
        }
        // post queues the setup on the view's UI-thread message queue, so it runs after this
        // effect returns. skipCameraAnimation becomes the setup's enableLocation, and
        // useDefaultPadding chooses its bearing.
        MapEffect(Unit) { mapView ->
            mapView.post(
                MapLocationSetup(
                    mapBlock = onOffsetChanged,
                    mapView = mapView,
                    enableLocation = skipCameraAnimation,
                    viewportState = viewportState,
                    resetBearing = resetBearing,
                    skipCameraAnimation = useDefaultPadding,
                    initialZoom = initialZoom,
                    onViewportReady = onMoveEnd,
                )
            )
        }
    }
}
