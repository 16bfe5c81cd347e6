/*
 * Gson model for one user in a following list: names, username, id, and follow and online flags.
 * Only photoUrl is nullable, so an absent or null "photo_url" is expected.
 */
package following

import com.google.gson.annotations.SerializedName

data class FollowingInformationResponseModel(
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
