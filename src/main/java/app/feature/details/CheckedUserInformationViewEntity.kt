/*
 * Immutable screen state for a checked user's details, with coordinates held as strings.
 */
package app.feature.details

/**
 * shouldShow and isLoading default to true, so a new instance starts visible and loading.
 */
data class CheckedUserInformationViewEntity(
    val createdAt: String,
    val email: String,
    val firstName: String,
    val followersCount: Int,
    val id: Int,
    val isOnline: Boolean,
    val lastName: String,
    val lat: String?,
    val lng: String?,
    val location: String?,
    val photoUrl: String,
    val updatedAt: String,
    val username: String,
    val shouldShow: Boolean = true,
    val isLoading: Boolean = true
)
