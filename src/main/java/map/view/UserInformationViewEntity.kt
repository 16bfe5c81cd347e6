/*
 * Holds a user's profile as shown with a map event: names, email, follower count, online and
 * bank-account flags, optional location data and photo, and timestamps. equals and hashCode cover
 * all 16 properties, which lets EventInformationViewEntity compare its user by value.
 */
package map.view

/**
 * Six properties are nullable: lat, lng, location, photoUrl, provider and providerId. All the
 * others must be supplied.
 */
class UserInformationViewEntity(
    val createdAt: String,
    val email: String,
    val firstName: String,
    val followersCount: Int,
    val id: Int,
    val isCompleteBankAccount: Boolean,
    val isOnline: Boolean,
    val lastName: String,
    val lat: String?,
    val lng: String?,
    val location: String?,
    val photoUrl: String?,
    val provider: String?,
    val providerId: String?,
    val updatedAt: String,
    val username: String
) {
    /**
     * Every property, email included, appears in the text, so logging this object writes the email
     * in full.
     */
    override fun toString(): String {
        return "UserInformationViewEntity(createdAt=$createdAt, email=$email, firstName=$firstName, followersCount=$followersCount, id=$id, isCompleteBankAccount=$isCompleteBankAccount, isOnline=$isOnline, lastName=$lastName, lat=$lat, lng=$lng, location=$location, photoUrl=$photoUrl, provider=$provider, providerId=$providerId, updatedAt=$updatedAt, username=$username)"
    }

    /**
     * Every property is compared, not just id. Two entities with the same id but a different
     * isOnline or followersCount are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInformationViewEntity) return false

        if (createdAt != other.createdAt) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (followersCount != other.followersCount) return false
        if (id != other.id) return false
        if (isCompleteBankAccount != other.isCompleteBankAccount) return false
        if (isOnline != other.isOnline) return false
        if (lastName != other.lastName) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (location != other.location) return false
        if (photoUrl != other.photoUrl) return false
        if (provider != other.provider) return false
        if (providerId != other.providerId) return false
        if (updatedAt != other.updatedAt) return false
        if (username != other.username) return false

        return true
    }

    override fun hashCode(): Int {
        var result = createdAt.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + firstName.hashCode()
        // Int properties are added directly. For example, followersCount 3 after a prior result r
        // gives 31*r + 3.
        result = 31 * result + followersCount
        result = 31 * result + id
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        result = 31 * result + isCompleteBankAccount.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + lastName.hashCode()
        // Each null optional property adds 0 before the next multiplication.
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (providerId?.hashCode() ?: 0)
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + username.hashCode()
        return result
    }
}
