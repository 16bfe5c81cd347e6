/*
 * Describes a named place with coordinates and an optional address, compared by value. toString,
 * equals and hashCode all take the address first, ahead of the constructor order.
 */
package app.events.model

class LocationInformationViewEntity(
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val name: String,
) {
    override fun toString(): String {
        return "LocationInformationViewEntity(" +
            "address=$address, " +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "name=$name" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationInformationViewEntity

        // Coordinates are compared with compareTo instead of ==, which matches the bit-based
        // Double.hashCode: 0.0 and -0.0 count as different, and NaN equals NaN.
        return this.address == other.address &&
            this.latitude.compareTo(other.latitude) == 0 &&
            this.longitude.compareTo(other.longitude) == 0 &&
            this.name == other.name
    }

    override fun hashCode(): Int {
        var result = this.address?.hashCode() ?: 0
        result = 31 * result + this.latitude.hashCode()
        result = 31 * result + this.longitude.hashCode()
        result = 31 * result + this.name.hashCode()
        return result
    }
}
