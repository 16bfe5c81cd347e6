package app.feedback

import com.google.gson.annotations.SerializedName

/**
 * A text the user sends to the service.
 */
data class SubmitRequestModel(
    @SerializedName("message")
    val message: String,
)
