package app.profile.model

/**
 * A point on the map; both coordinates are null when no place was chosen.
 */
data class LocationViewEntity(
    val latitude: Double?,
    val longitude: Double?,
)
