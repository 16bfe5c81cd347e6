/*
 * Runs once when posted. It calls mapBlock, then, only if enableLocation is true, turns on the
 * location puck and moves the viewport into follow-puck mode. When that transition reports
 * completion, it calls onViewportReady. If enableLocation is false, only mapBlock runs and
 * onViewportReady is never called.
 */
package app.map2

import android.graphics.Color
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.mapbox.maps.plugin.PuckBearing
import com.mapbox.maps.plugin.locationcomponent.createDefault2DPuck
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions

/** Runs the map block and, if enabled, shows the location puck and lets the viewport follow it. */
class MapLocationSetup(
    private val mapBlock: (MapView) -> Unit,
    private val mapView: MapView,
    private val enableLocation: Boolean,
    private val viewportState: MapViewportState,
    private val resetBearing: Boolean,
    private val skipCameraAnimation: Boolean,
    private val initialZoom: Double?,
    private val onViewportReady: (MapView) -> Unit,
) : Runnable {
    override fun run() {
        mapBlock.invoke(mapView)
        if (enableLocation) {
            // The puck pulses, shows an accuracy ring and has a bearing; PuckBearing.COURSE turns
            // it by direction of travel rather than by compass heading.
            mapView.location.updateSettings {
                enabled = true
                pulsingEnabled = true
                showAccuracyRing = true
                // The parsed colours are not applied to the settings.
                Color.parseColor("#4A90E2")
                Color.parseColor("#4d89cff0")
                Color.parseColor("#4d89cff0")
                locationPuck = createDefault2DPuck(withBearing = true)
                puckBearingEnabled = true
                puckBearing = PuckBearing.COURSE
            }

            // Example: with skipCameraAnimation true and resetBearing false, bearing is null, so
            // it is not synced to the puck, and pitch is 0.0.
            val followPuckOptions = FollowPuckViewportStateOptions.Builder()
                .zoom(initialZoom)
                .bearing(if (skipCameraAnimation) null else FollowPuckViewportStateBearing.SyncWithLocationPuck)
                .pitch(if (resetBearing) null else 0.0)
                .build()

            // The completion callback gets the MapView captured at construction; MapContentLambda3
            // passes the same onMoveEnd it uses when a gesture ends.
            viewportState.transitionToFollowPuckState(followPuckOptions) {
                onViewportReady(mapView)
            }
        }
    }
}
