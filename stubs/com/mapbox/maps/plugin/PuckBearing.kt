// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps.plugin

/** What the location puck's bearing shows. */
enum class PuckBearing {
    HEADING,
    COURSE,
}

/** The look of the location puck. */
sealed class LocationPuck

/** A flat puck drawn from images; this stand-in draws none. */
class LocationPuck2D(val withBearing: Boolean = false) : LocationPuck()
