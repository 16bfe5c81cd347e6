/*
 * Carries a user's profile for display; location, coordinates and photo URL may be null, and
 * coordinates are strings.
 */
package viewentity

data class UserInformationViewEntity(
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
    val updatedAt: String,
    val username: String
)
