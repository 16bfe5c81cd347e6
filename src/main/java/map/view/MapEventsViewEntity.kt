/*
 * Bundles the events for a map view with the zoom, centre latitude and longitude, and an optional
 * distance. Equality and hashing cover the whole event list as well as the camera values.
 */
package map.view

class MapEventsViewEntity(
    val eventInformationSolmeNia: List<EventInformationViewEntity>,
    val zoom: Double,
    val latitude: Double,
    val longitude: Double,
    val distance: Double?
) {
    override fun toString(): String {
        return "MapEventsViewEntity(eventInformationSolmeNia=$eventInformationSolmeNia, zoom=$zoom, latitude=$latitude, longitude=$longitude, distance=$distance)"

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapEventsViewEntity) return false

        if (eventInformationSolmeNia != other.eventInformationSolmeNia) return false
        // The non-null Doubles are compared with compareTo rather than ==. This makes NaN equal to
        // NaN and 0.0 unequal to -0.0, in line with Double.hashCode.
        if (zoom.compareTo(other.zoom) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        // distance is Double?, and != counts two nulls as equal.
        if (distance != other.distance) return false

        return true
    }

    override fun hashCode(): Int {
        // List hashCode recurses into each EventInformationViewEntity, so its cost grows with the
        // number of events.
        var result = eventInformationSolmeNia.hashCode()
        result = 31 * result + zoom.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        return result
    }

}
