/*
 * Error body that Gson maps from the JSON keys "message" and "status"; only status is nullable.
 */
package api.error

import com.google.gson.annotations.SerializedName

data class ErrorResponseModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String?,
)
