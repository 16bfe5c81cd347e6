/*
 * Holds a similar event as a title plus a latitude and longitude, compared by value over all
 * three.
 */
package app.events.model

class SimilarEventInformationViewEntity(
    val latitude: Double,
    val longitude: Double,
    val title: String,
) {
    override fun toString(): String {
        return "SimilarEventInformationViewEntity(" +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "title=$title" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SimilarEventInformationViewEntity

        // Using compareTo on the coordinates keeps equals in line with Double.hashCode, so two NaN
        // latitudes are equal and hash alike, while 0.0 and -0.0 differ.
        return this.latitude.compareTo(other.latitude) == 0 &&
            this.longitude.compareTo(other.longitude) == 0 &&
            this.title == other.title
    }

    override fun hashCode(): Int {
        var result = this.latitude.hashCode()
        result = 31 * result + this.longitude.hashCode()
        result = 31 * result + this.title.hashCode()
        return result
    }
}
