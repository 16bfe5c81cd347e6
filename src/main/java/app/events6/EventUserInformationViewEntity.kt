/*
 * Describes a user tied to an event, as organizer or listed user; email, coordinates, location and
 * photo are optional.
 */
package app.events6

data class EventUserInformationViewEntity(
    val email: String? = null,
    val firstName: String,
    val followersCount: Int,
    val id: Int,
    val isCompleteBankAccount: Boolean,
    val isOnline: Boolean,
    val lastName: String,
    val lat: String? = null,
    val lng: String? = null,
    val location: String? = null,
    val photoUrl: String? = null,
    val username: String
)
