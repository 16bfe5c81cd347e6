/*
 * Holds one user entry decoded by Gson, each property bound to its JSON key through
 * @SerializedName.
 */
package followers

import com.google.gson.annotations.SerializedName

/**
 * Only photoUrl is nullable; every other property is declared non-null.
 */
data class FollowerInformationResponseModel(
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
