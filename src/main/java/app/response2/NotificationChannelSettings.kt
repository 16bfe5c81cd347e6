package app.response2

import com.google.gson.annotations.SerializedName

/**
 * The user's notification switches under "notifications": one flag per channel. The key
 * "profile activity" contains a space and must match exactly.
 */
data class NotificationChannelSettings(
    @SerializedName("push") val push: Boolean,
    @SerializedName("chats") val chats: Boolean,
    @SerializedName("email") val email: Boolean,
    @SerializedName("events") val events: Boolean,
    @SerializedName("profile activity") val profileActivity: Boolean
)
