/*
 * Immutable holder for an event owner's profile, nesting notification and social sub-entities;
 * coordinates, location, photo and provider fields are nullable, while the other fields are
 * required.
 */
package app.profile

data class EventOwnerInformationViewEntity(
    val createdAt: String,
    val email: String,
    val firstName: String,
    val followersCount: Int,
    val id: Int,
    val isCompleteBankAccount: Boolean,
    val isOnline: Boolean,
    val lastName: String,
    val lat: Double?,
    val lng: Double?,
    val location: String?,
    val profileNotificationInformationViewEntity: ProfileNotificationInformationViewEntity,
    val photoUrl: String?,
    val provider: String?,
    val providerId: String?,
    val profileSocialsInformationViewEntity:ProfileSocialsInformationViewEntity,
    val updatedAt: String,
    val username: String
)
