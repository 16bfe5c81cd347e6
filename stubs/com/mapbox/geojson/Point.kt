// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.geojson

/** A geographic point; like the real one it stores longitude first. */
class Point private constructor(private val lng: Double, private val lat: Double, private val alt: Double?) {
    fun longitude(): Double = lng
    fun latitude(): Double = lat
    fun altitude(): Double = alt ?: Double.NaN
    fun hasAltitude(): Boolean = alt != null

    override fun equals(other: Any?): Boolean = other is Point && other.lng == lng && other.lat == lat && other.alt == alt
    override fun hashCode(): Int = 31 * lng.hashCode() + lat.hashCode()
    override fun toString(): String = "Point(longitude=$lng, latitude=$lat)"

    companion object {
        @JvmStatic
        fun fromLngLat(longitude: Double, latitude: Double): Point = Point(longitude, latitude, null)

        @JvmStatic
        fun fromLngLat(longitude: Double, latitude: Double, altitude: Double): Point = Point(longitude, latitude, altitude)
    }
}
