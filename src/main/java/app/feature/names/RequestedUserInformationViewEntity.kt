/*
 * Immutable value type bundling one user's profile fields with three UI state flags; isSelected
 * defaults to false, and data class equality compares every field, flags included.
 */
package app.feature.names

data class RequestedUserInformationViewEntity(
    val createdAt: String?,
    val email: String?,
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
    val updatedAt: String?,
    val username: String,
    val shouldShow: Boolean,
    val isLoading: Boolean,
    val isSelected: Boolean = false,
)
