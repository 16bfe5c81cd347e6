/*
 * Immutable data holder for a participant's name, username, id, optional photo and follow/online
 * flags.
 */
package app.entity

data class ParticipatedUserInformationViewEntity(
    val firstName: String,
    val id: Int,
    val isFollow: Boolean,
    val isOnline: Boolean,
    val lastName: String,
    val photoUrl: String?,
    val username: String,
)
