// Stands in for Mapbox Maps (a renderer, not rebuilt here): keeps only what the app calls.
package com.mapbox.maps.plugin.viewport.data

/** How the camera's bearing follows the location puck. */
sealed class FollowPuckViewportStateBearing {
    /** The bearing follows the puck's bearing. */
    object SyncWithLocationPuck : FollowPuckViewportStateBearing()

    /** The bearing stays at [bearing]. */
    data class Constant(val bearing: Double) : FollowPuckViewportStateBearing()
}

/** Camera values while following the puck; a null value leaves that part of the camera alone. */
class FollowPuckViewportStateOptions private constructor(
    val zoom: Double?,
    val bearing: FollowPuckViewportStateBearing?,
    val pitch: Double?,
) {
    class Builder {
        private var zoom: Double? = 16.35
        private var bearing: FollowPuckViewportStateBearing? = FollowPuckViewportStateBearing.SyncWithLocationPuck
        private var pitch: Double? = 45.0

        fun zoom(zoom: Double?): Builder = apply { this.zoom = zoom }
        fun bearing(bearing: FollowPuckViewportStateBearing?): Builder = apply { this.bearing = bearing }
        fun pitch(pitch: Double?): Builder = apply { this.pitch = pitch }
        fun build(): FollowPuckViewportStateOptions = FollowPuckViewportStateOptions(zoom, bearing, pitch)
    }
}
