package skill.remote

import com.google.gson.annotations.SerializedName

/**
 * The user's notification switches. The property names are the ones SkillRemoteSource reads;
 * their order (push, chats, email, events, profile activity) is the order of Snapshot's
 * parameters and of SkillService.updateFlags.
 */
data class NotificationFlagsResponseModel(
    @SerializedName("notifications")
    val notifications: NotificationFlags,
)

data class NotificationFlags(
    @SerializedName("push")
    val enabledCommentNotifications: Boolean,
    @SerializedName("chats")
    val enabledLovedPostNotifications: Boolean,
    @SerializedName("email")
    val enabledLikeNotifications: Boolean,
    @SerializedName("events")
    val enabledFollowersPostNotifications: Boolean,
    @SerializedName("profile activity")
    val enabledUserMaximumNotifications: Boolean,
)
