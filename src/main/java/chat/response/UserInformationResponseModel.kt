/*
 * Gson model for the user attached to a chat entry: names, ID, username, whether they are followed
 * and online, and an optional photo URL.
 */
package chat.response

import com.google.gson.annotations.SerializedName

data class UserInformationResponseModel(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_follow")
    val isFollow: Boolean,
    @SerializedName("is_online")
    val isOnline: Boolean,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("photo_url")
    val photoUrl: String?,
    @SerializedName("username")
    val username: String
)
