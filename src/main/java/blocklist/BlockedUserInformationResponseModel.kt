/*
 * Gson target for one blocked user in the block-list response. The JSON snake_case keys map to
 * camelCase properties, with lat and lng renamed to latitude and longitude. Coordinates and
 * location are nullable; the other fields are declared non-null.
 */
package blocklist

import com.google.gson.annotations.SerializedName

data class BlockedUserInformationResponseModel(
    @SerializedName("email")
    val email: String,

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("followers_count")
    val followersCount: String,

    @SerializedName("last_name")
    val lastName: String,

    @SerializedName("lat")
    val latitude: String?,

    @SerializedName("lng")
    val longitude: String?,

    @SerializedName("location")
    val location: String?,

    @SerializedName("photo_url")
    val photoUrl: String,

    @SerializedName("username")
    val username: String
)
