/*
 * Gson body with event users under "users" and a status string.
 */
package app.event.model

import com.google.gson.annotations.SerializedName

data class PendingUsersResponseModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("users")
    val users: List<EventUserInformationResponseModel>
)
