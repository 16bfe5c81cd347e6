/*
 * Gson model pairing a status with the users list read from the JSON key "users".
 */
package userprofile

import com.google.gson.annotations.SerializedName

data class UsersInformationResponseModel(
    @SerializedName("status") val status: String,
    @SerializedName("users") val userInformationResponseModels: List<UserInformationResponseModel>
)
