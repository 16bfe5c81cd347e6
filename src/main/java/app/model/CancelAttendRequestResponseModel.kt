/*
 * Gson model for a cancel-attend response, mapping the JSON fields message and status.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CancelAttendRequestResponseModel(
    @SerializedName(value = "message")
    val message: String,
    @SerializedName(value = "status")
    val status: String
)
