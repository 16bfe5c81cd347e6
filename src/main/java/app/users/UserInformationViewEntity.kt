/*
 * Holds one user's name, handle, photo URL, follow and online flags.
 */
package app.users

data class UserInformationViewEntity(
    val firstName: String,
    val id: Int,
    val isFollow: Boolean,
    val isOnline: Boolean,
    val lastName: String,
    val photoUrl: String?,
    val username: String,
)
