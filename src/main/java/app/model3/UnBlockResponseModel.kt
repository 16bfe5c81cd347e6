/*
 * Gson model mapping the JSON "message" and "status" fields to strings.
 */
package app.model3

import com.google.gson.annotations.SerializedName

data class UnBlockResponseModel(
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
