/*
 * Holds one user's personal profile fields, with notification settings and socials as required,
 * non-null nested objects. lat and lng are nullable independently, so code reading a position must
 * check both.
 */
package app.profile

data class ProfilePersonalInformationViewEntity(
    val createdAt: String,
    val email: String?,
    val firstName: String,
    val followersCount: Int,
    val followingCount: Int,
    val id: Int,
    val isOnline: Boolean,
    val lastName: String,
    val lat: Double?,
    val lng: Double?,
    val location: String?,
    val profileNotificationInformationViewEntity: ProfileNotificationInformationViewEntity,
    val photoUrl: String?,
    val provider: String?,
    val providerId: String?,
    val socials: ProfileSocialsInformationViewEntity,
    val updatedAt: String?,
    val username: String
)
