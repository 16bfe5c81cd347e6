/*
 * Gson model of an attend-event reply; only message is publicly readable.
 */
package app.attend

import com.google.gson.annotations.SerializedName

data class AttendEventResponseModel(
    @SerializedName("message") val message: String,
    @SerializedName("status") private val status: String
)
