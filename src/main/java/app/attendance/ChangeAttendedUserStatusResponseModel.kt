/*
 * Gson maps a response's "message" and "status" keys onto these two strings.
 */
package app.attendance

import com.google.gson.annotations.SerializedName

data class ChangeAttendedUserStatusResponseModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
