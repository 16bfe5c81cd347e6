package app.map.events

/**
 * The places found for a search text, best match first.
 */
data class GeocodingViewEntity(
    val features: List<GeocodingItemViewEntity>,
)
