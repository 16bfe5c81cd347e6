/*
 * Request body for a profile update in which every field is nullable; Gson writes them under
 * snake_case keys and by default leaves null fields out.
 */
package profile.request

import com.google.gson.annotations.SerializedName

data class UpdateProfileRequestModel(
    @SerializedName("first_name")
    val firstname: String?,
    @SerializedName("last_name")
    val lastname: String?,
    @SerializedName("username")
    val username: String?,
    @SerializedName("lat")
    val latitude: Double?,
    @SerializedName("lng")
    val longitude: Double?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("photo_id")
    val photoId: Int?
)
