/*
 * Gson maps the JSON keys message and status onto this pair, and toString labels it
 * FollowResponseModel.
 */
package app.dto.follow

import com.google.gson.annotations.SerializedName

data class FollowResponse(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
) {
    override fun toString(): String {
        return "FollowResponseModel(message=$message, status=$status)"
    }
}
