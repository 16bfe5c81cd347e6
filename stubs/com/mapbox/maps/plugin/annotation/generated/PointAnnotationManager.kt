// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.gestures.gestures
import kotlin.math.abs

/** A marker on the map: a point with an icon and the app's data. */
class PointAnnotation internal constructor(
    val id: Long,
    var point: Point,
    var iconImageBitmap: Bitmap?,
    private var data: JsonElement?,
) {
    fun getData(): JsonElement? = data

    fun setData(data: JsonElement?) {
        this.data = data
    }
}

/** What a new [PointAnnotation] is made of. */
class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImageBitmap: Bitmap? = null
        private set
    var data: JsonElement? = null
        private set

    fun withPoint(point: Point): PointAnnotationOptions = apply { this.point = point }
    fun withIconImage(bitmap: Bitmap): PointAnnotationOptions = apply { iconImageBitmap = bitmap }
    fun withData(data: JsonElement): PointAnnotationOptions = apply { this.data = data }
}

/** Told when a marker is tapped; returns true once it has handled the tap. */
fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

/** A new manager of markers on the plugin's map. */
fun AnnotationPlugin.createPointAnnotationManager(): PointAnnotationManager = PointAnnotationManager(mapView)

/**
 * Keeps the map's markers and draws each icon over the map's view at its point; a tap on an icon
 * tells the click listeners about the topmost marker there.
 */
class PointAnnotationManager internal constructor(private val mapView: MapView) {
    private val list = mutableListOf<PointAnnotation>()
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()
    private var nextId = 0L

    val annotations: List<PointAnnotation>
        get() = list.toList()

    init {
        mapView.addOverlay { canvas ->
            val map = mapView.getMapboxMap()
            for (annotation in list) {
                val icon = annotation.iconImageBitmap ?: continue
                val pixel = map.pixelForCoordinate(annotation.point)
                canvas.drawBitmap(icon, pixel.x.toFloat() - icon.width / 2f, pixel.y.toFloat() - icon.height / 2f, null)
            }
        }
        mapView.gestures.addOnMapClickListener { point -> tapped(mapView.getMapboxMap().pixelForCoordinate(point)) }
    }

    private fun tapped(at: ScreenCoordinate): Boolean {
        val map = mapView.getMapboxMap()
        val hit = list.lastOrNull { annotation ->
            val icon = annotation.iconImageBitmap ?: return@lastOrNull false
            val pixel = map.pixelForCoordinate(annotation.point)
            abs(at.x - pixel.x) <= icon.width / 2.0 && abs(at.y - pixel.y) <= icon.height / 2.0
        } ?: return false
        return clickListeners.toList().any { it.onAnnotationClick(hit) }
    }

    fun addClickListener(listener: OnPointAnnotationClickListener) {
        clickListeners.add(listener)
    }

    fun create(option: PointAnnotationOptions): PointAnnotation {
        val point = option.point ?: throw IllegalArgumentException("point is required")
        val annotation = PointAnnotation(nextId++, point, option.iconImageBitmap, option.data)
        list.add(annotation)
        mapView.invalidate()
        return annotation
    }

    fun delete(annotation: PointAnnotation) {
        list.remove(annotation)
        mapView.invalidate()
    }
}
