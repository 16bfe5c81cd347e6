/*
 * Display data for one follower: id and names, an optional photo URL, and several status flags.
 */
package app.feature.playback

data class FollowerInformationViewEntity(
    val id: Int,
    val firstName: String,
    val isFollow: Boolean,
    val isOnline: Boolean,
    val lastName: String,
    val photoUrl: String?,
    val username: String,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val isShowingToTheUser: Boolean
)
