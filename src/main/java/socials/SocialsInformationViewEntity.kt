package socials

/**
 * Represents a view entity of socials information.
 */
class SocialsInformationViewEntity(
    val twitter: String,
    val youtube: String,
    val facebook: String,
    val instagram: String,
) {

    /**
     * Returns a string representation of this object.
     */
    override fun toString(): String {
        return "SocialsInformationViewEntity(" +
                "twitter=$twitter, " +
                "youtube=$youtube, " +
                "facebook=$facebook, " +
                "instagram=$instagram)"
    }

    /**
     * Returns the hash code value for this object.
     */
    override fun hashCode(): Int {
        // Folds the fields in the order twitter, youtube, facebook, instagram. Reordering changes
        // every hash, and the fields must stay the same ones equals checks.
        var result = twitter.hashCode()
        result = 31 * result + youtube.hashCode()
        result = 31 * result + facebook.hashCode()
        result = 31 * result + instagram.hashCode()
        return result
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // The class is final, so this check matches only this exact type.
        if (other !is SocialsInformationViewEntity) return false

        if (twitter != other.twitter) return false
        if (youtube != other.youtube) return false
        if (facebook != other.facebook) return false
        if (instagram != other.instagram) return false

        return true
    }
}
