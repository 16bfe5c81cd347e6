// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps.plugin.gestures

import android.view.MotionEvent
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate

/** Told when the map is dragged. */
interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)

    /** Returns true to consume the step, so the map does not pan. */
    fun onMove(detector: MoveGestureDetector): Boolean

    fun onMoveEnd(detector: MoveGestureDetector)
}

/** Told of a tap on the map, with the tapped coordinate; returns true once it has handled it. */
fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

/** Drags on the map's view pan the camera and tell the move listeners; a tap tells the click listeners. */
class GesturesPlugin internal constructor(private val mapView: MapView) {
    private val moveListeners = mutableListOf<OnMoveListener>()
    private val clickListeners = mutableListOf<OnMapClickListener>()
    private val detector = MoveGestureDetector()
    private var lastX = 0f
    private var lastY = 0f
    private var moving = false

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners.add(listener)
    }

    fun removeOnMoveListener(listener: OnMoveListener) {
        moveListeners.remove(listener)
    }

    fun addOnMapClickListener(listener: OnMapClickListener) {
        clickListeners.add(listener)
    }

    internal fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                detector.lastDistanceX = lastX - event.x
                detector.lastDistanceY = lastY - event.y
                lastX = event.x
                lastY = event.y
                if (!moving) {
                    moving = true
                    moveListeners.toList().forEach { it.onMoveBegin(detector) }
                }
                if (moveListeners.toList().none { it.onMove(detector) }) {
                    val map = mapView.getMapboxMap()
                    val center = map.coordinateForPixel(
                        ScreenCoordinate(mapView.width / 2.0 + detector.lastDistanceX, mapView.height / 2.0 + detector.lastDistanceY)
                    )
                    map.setCamera(CameraOptions.Builder().center(center).build())
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (moving) {
                moving = false
                moveListeners.toList().forEach { it.onMoveEnd(detector) }
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                val point = mapView.getMapboxMap().coordinateForPixel(ScreenCoordinate(event.x.toDouble(), event.y.toDouble()))
                clickListeners.toList().any { it.onMapClick(point) }
            }
        }
        return true
    }
}

/** The map's gestures plugin. */
val MapView.gestures: GesturesPlugin
    get() = plugin(GESTURES_PLUGIN_ID) { GesturesPlugin(this) }

internal const val GESTURES_PLUGIN_ID = "MAPBOX_GESTURES_PLUGIN_ID"
