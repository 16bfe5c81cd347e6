/*
 * Reads the message and status strings of the cover-adding reply.
 */
package cover

import com.google.gson.annotations.SerializedName

data class AddCoversResponseModel(
    @SerializedName("message")
    private val message: String,
    @SerializedName("status")
    private val status: String,
)
