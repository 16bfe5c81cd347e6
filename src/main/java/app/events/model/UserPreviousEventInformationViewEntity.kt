/*
 * Holds one of the user's previous events as a title with coordinates. It has the same shape and
 * comparison rules as SimilarEventInformationViewEntity, but the class check in equals means
 * instances of the two types never compare equal.
 */
package app.events.model

class UserPreviousEventInformationViewEntity(
    val latitude: Double,
    val longitude: Double,
    val title: String,
) {
    override fun toString(): String {
        return "UserPreviousEventInformationViewEntity(" +
            "latitude=$latitude, " +
            "longitude=$longitude, " +
            "title=$title" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserPreviousEventInformationViewEntity

        return this.latitude.compareTo(other.latitude) == 0 &&
            this.longitude.compareTo(other.longitude) == 0 &&
            this.title == other.title
    }

    override fun hashCode(): Int {
        // The hash starts from the latitude's hash, then folds in the longitude and the title,
        // multiplying by 31 at each step.
        var result = this.latitude.hashCode()
        result = 31 * result + this.longitude.hashCode()
        result = 31 * result + this.title.hashCode()
        return result
    }
}
