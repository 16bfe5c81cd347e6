// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.google.gson.JsonElement
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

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

/** Keeps the map's markers and draws each icon over the map's view at its point. */
class PointAnnotationManager(private val mapView: MapView) {
    private val list = mutableListOf<PointAnnotation>()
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
