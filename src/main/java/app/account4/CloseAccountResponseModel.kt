/*
 * Holds the message and status fields read from a JSON response.
 */
package app.account4

import com.google.gson.annotations.SerializedName

data class CloseAccountResponseModel(
    @SerializedName("message")
    var message: String,
    @SerializedName("status")
    var status: String
)
