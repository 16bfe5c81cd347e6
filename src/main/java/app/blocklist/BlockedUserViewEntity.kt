package app.blocklist

/**
 * A row of the blocked users list. isBlocked enables the row's unblock action; isInvited marks the
 * row whose unblock request is running.
 */
data class BlockedUserViewEntity(
    val email: String,
    val firstName: String,
    val followersCount: String,
    val lastName: String,
    val latitude: String?,
    val longitude: String?,
    val location: String?,
    val photoUrl: String,
    val username: String,
    var isBlocked: Boolean,
    val isInvited: Boolean,
)

typealias InviteUser = BlockedUserViewEntity
