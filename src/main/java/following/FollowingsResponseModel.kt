/*
 * Gson wrapper pairing a status string with the list under the "users" key.
 */
package following

import com.google.gson.annotations.SerializedName

data class FollowingsResponseModel(
    @SerializedName("status")
    val status: String,

    @SerializedName("users")
    val followingInformationResponseModels: List<FollowingInformationResponseModel>,
)
