/*
 * Holds the notification settings of a user as strings, as Gson reads them.
 */
package profile

import com.google.gson.annotations.SerializedName

/**
 * The "profile activity" key contains a space, so the JSON key must match it exactly.
 */
data class ProfileNotificationInformationResponseModel(
    @SerializedName("chats") val chats: String,
    @SerializedName("email") val email: String,
    @SerializedName("events") val events: String,
    @SerializedName("profile activity") val profileActivity: String,
    @SerializedName("push") val push: String
)
