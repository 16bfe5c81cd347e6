// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * The map's camera. It keeps the camera that the app sets and tells the camera-changed listeners;
 * pixels and coordinates are converted with the Web Mercator projection over the view's size.
 */
class MapboxMap internal constructor(private val widthPx: () -> Int, private val heightPx: () -> Int) {
    var cameraState: CameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0, 0.0)
        private set

    /** Style values set by the app (terrain, and rain, snow and atmosphere properties by name). */
    val styleValues: MutableMap<String, Value> = mutableMapOf()

    private val cameraChangedListeners = mutableListOf<(CameraChanged) -> Unit>()

    fun setCamera(cameraOptions: CameraOptions) {
        val state = cameraState
        cameraState = CameraState(
            cameraOptions.center ?: state.center,
            cameraOptions.zoom ?: state.zoom,
            cameraOptions.bearing ?: state.bearing,
            cameraOptions.pitch ?: state.pitch,
        )
        val changed = CameraChanged(cameraState)
        cameraChangedListeners.toList().forEach { it(changed) }
    }

    fun subscribeCameraChanged(listener: (CameraChanged) -> Unit) {
        cameraChangedListeners.add(listener)
    }

    fun unsubscribeCameraChanged(listener: (CameraChanged) -> Unit) {
        cameraChangedListeners.remove(listener)
    }

    fun setStyleTerrain(properties: Value): Expected<String, None> = setStyleValue("terrain", properties)

    fun setStyleRainProperty(property: String, value: Value): Expected<String, None> = setStyleValue("rain.$property", value)

    fun setStyleSnowProperty(property: String, value: Value): Expected<String, None> = setStyleValue("snow.$property", value)

    fun setStyleAtmosphereProperty(property: String, value: Value): Expected<String, None> =
        setStyleValue("atmosphere.$property", value)

    private fun setStyleValue(key: String, value: Value): Expected<String, None> {
        if (value.contents == null) styleValues.remove(key) else styleValues[key] = value
        return Expected.value(None.getInstance())
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val state = cameraState
        val worldSize = TILE_SIZE * 2.0.pow(state.zoom)
        val x = worldX(state.center.longitude(), worldSize) + pixel.x - widthPx() / 2.0
        val y = worldY(state.center.latitude(), worldSize) + pixel.y - heightPx() / 2.0
        val lng = x / worldSize * 360.0 - 180.0
        val lat = Math.toDegrees(2 * atan(exp(PI - 2 * PI * y / worldSize)) - PI / 2)
        return Point.fromLngLat(lng, lat)
    }

    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        val state = cameraState
        val worldSize = TILE_SIZE * 2.0.pow(state.zoom)
        val x = worldX(coordinate.longitude(), worldSize) - worldX(state.center.longitude(), worldSize) + widthPx() / 2.0
        val y = worldY(coordinate.latitude(), worldSize) - worldY(state.center.latitude(), worldSize) + heightPx() / 2.0
        return ScreenCoordinate(x, y)
    }

    private fun worldX(lng: Double, worldSize: Double) = (lng + 180.0) / 360.0 * worldSize

    private fun worldY(lat: Double, worldSize: Double): Double {
        val rad = Math.toRadians(lat.coerceIn(-85.051128, 85.051128))
        return (1 - ln(tan(rad) + 1 / kotlin.math.cos(rad)) / PI) / 2 * worldSize
    }

    private companion object {
        const val TILE_SIZE = 512.0
    }
}
