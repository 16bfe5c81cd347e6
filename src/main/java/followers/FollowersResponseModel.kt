/*
 * Gson maps a response's status string and its users array into this model.
 */
package followers

import com.google.gson.annotations.SerializedName

data class FollowersResponseModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("users")
    val followerInformationResponseModels: List<FollowerInformationResponseModel>
)
