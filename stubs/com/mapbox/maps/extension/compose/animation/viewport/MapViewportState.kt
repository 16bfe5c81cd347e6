// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps.extension.compose.animation.viewport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateBearing
import com.mapbox.maps.plugin.viewport.data.FollowPuckViewportStateOptions

/**
 * The camera of a composable map. It keeps the camera options that the app sets and applies them
 * to the map while one is attached.
 */
class MapViewportState {
    private var camera: CameraOptions = CameraOptions.Builder().build()
    private var mapView: MapView? = null

    /** The attached map's camera, or null before a map is attached. */
    val cameraState: CameraState?
        get() = mapView?.getMapboxMap()?.cameraState

    fun setCameraOptions(block: CameraOptions.Builder.() -> Unit) {
        setCameraOptions(CameraOptions.Builder().apply(block).build())
    }

    fun setCameraOptions(cameraOptions: CameraOptions) {
        camera = merge(camera, cameraOptions)
        mapView?.getMapboxMap()?.setCamera(cameraOptions)
    }

    /**
     * Moves the camera to follow the location puck. This stand-in has no device location, so the
     * camera takes the options' zoom, pitch and constant bearing and the transition ends at once.
     */
    fun transitionToFollowPuckState(
        followPuckViewportStateOptions: FollowPuckViewportStateOptions = FollowPuckViewportStateOptions.Builder().build(),
        completionListener: ((Boolean) -> Unit)? = null,
    ) {
        val bearing = followPuckViewportStateOptions.bearing
        setCameraOptions(
            CameraOptions.Builder()
                .zoom(followPuckViewportStateOptions.zoom)
                .pitch(followPuckViewportStateOptions.pitch)
                .bearing((bearing as? FollowPuckViewportStateBearing.Constant)?.bearing)
                .build()
        )
        completionListener?.invoke(true)
    }

    internal fun attach(view: MapView) {
        mapView = view
        view.getMapboxMap().setCamera(camera)
    }

    internal fun detach(view: MapView) {
        if (mapView === view) {
            camera = merge(camera, CameraOptions.Builder().also { builder ->
                val state = view.getMapboxMap().cameraState
                builder.center(state.center).zoom(state.zoom).bearing(state.bearing).pitch(state.pitch)
            }.build())
            mapView = null
        }
    }

    private fun merge(old: CameraOptions, new: CameraOptions): CameraOptions = CameraOptions.Builder()
        .center(new.center ?: old.center)
        .zoom(new.zoom ?: old.zoom)
        .bearing(new.bearing ?: old.bearing)
        .pitch(new.pitch ?: old.pitch)
        .build()
}

/** A [MapViewportState] kept across recompositions; [init] runs once when it is made. */
@Composable
fun rememberMapViewportState(key: String? = null, init: MapViewportState.() -> Unit = {}): MapViewportState =
    remember(key) { MapViewportState().apply(init) }
