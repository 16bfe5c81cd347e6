/*
 * Gson maps the JSON "message" and "status" keys into these two private strings.
 */
package app.model.seen

import com.google.gson.annotations.SerializedName

data class SeenResponseModel(
    @SerializedName("message")
    private val message: String,

    @SerializedName("status")
    private val status: String
)
