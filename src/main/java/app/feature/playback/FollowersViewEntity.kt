package app.feature.playback

/**
 * The users following a profile, in the server's order.
 */
data class FollowersViewEntity(
    val items: List<FollowerInformationViewEntity>,
)
