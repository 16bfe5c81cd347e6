/*
 * Gson model for a profile update reply. Both message and status are private, so no property is
 * readable outside the class.
 */
package profile.response

import com.google.gson.annotations.SerializedName

data class UpdateProfileResponseModel(
    @SerializedName("message")
    private val message: String,
    @SerializedName("status")
    private val status: String
)
