/*
 * Immutable view data for one user (names, an optional photo, and follow, online and block flags),
 * exposed to Java as fields.
 */
package app.chat

data class UserInformationViewEntity(
    @JvmField
    val firstName: String,
    @JvmField
    val id: Int,
    @JvmField
    val isFollow: Boolean,
    @JvmField
    val isOnline: Boolean,
    @JvmField
    val lastName: String,
    @JvmField
    val photoUrl: String?,
    @JvmField
    val username: String,
    @JvmField
    val isBlocked: Boolean
)
