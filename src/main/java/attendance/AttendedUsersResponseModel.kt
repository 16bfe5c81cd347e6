package attendance

import com.google.gson.annotations.SerializedName

/**
 * Represents the response structure for a list of attended users.
 * This class is used to map the JSON response received from the server.
 *
 * @param status The status of the response.
 * @param userInformationResponseModels A list of users who have attended, represented by [UserInformationResponseModel] objects.
 */
data class AttendedUsersResponseModel(
    @SerializedName("status") val status: String,
    @SerializedName("users") val userInformationResponseModels: List<UserInformationResponseModel>
)
