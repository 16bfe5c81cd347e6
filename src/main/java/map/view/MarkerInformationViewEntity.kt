/*
 * Describes a map marker by position, event id and slug, with a Gson name on each field. Only
 * eventId and slug have getters, so the coordinates are read only inside equals, hashCode and
 * toString.
 */
package map.view

import com.google.gson.annotations.SerializedName

class MarkerInformationViewEntity(
    @SerializedName("latitude")
    private val latitude: Double,

    @SerializedName("longitude")
    private val longitude: Double,

    @SerializedName("eventId")
    private val eventId: String,

    @SerializedName("slug")
    private val slug: String,
) {
    fun getEventId(): String {
        return eventId
    }

    fun getSlug(): String {
        return slug
    }

    override fun toString(): String {
        return "MarkerInformationViewEntity(latitude=$latitude, longitude=$longitude, eventId=$eventId, slug=$slug)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarkerInformationViewEntity) return false

        // compareTo treats NaN as equal to NaN and separates 0.0 from -0.0. This matches the
        // Double.hashCode used below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (eventId != other.eventId) return false
        if (slug != other.slug) return false

        return true
    }

    /**
     * Uses the same field order as equals, so equal markers always share a hash.
     */
    override fun hashCode(): Int {
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + slug.hashCode()
        return result
    }
}
