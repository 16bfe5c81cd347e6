// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.turf

/** Unit conversions of Turf that the app calls. */
object TurfConversion {
    private const val EARTH_RADIUS_METERS = 6371008.8

    @JvmStatic
    fun degreesToRadians(degrees: Double): Double = degrees % 360 * Math.PI / 180

    @JvmStatic
    fun radiansToLength(radians: Double, units: String): Double = radians * EARTH_RADIUS_METERS / metersPer(units)

    private fun metersPer(units: String): Double = when (units) {
        "kilometers", "kilometres" -> 1000.0
        "miles" -> 1609.344
        "meters", "metres" -> 1.0
        else -> throw IllegalArgumentException("$units is not a valid unit.")
    }
}
