/*
 * Holds the message and status of a check-in reply, read from JSON by Gson.
 */
package checkin.response

import model.ApiModel
import com.google.gson.annotations.SerializedName

@ApiModel
data class CheckInResponseModel(
    @SerializedName("message") var message: String,
    @SerializedName("status") var status: String
)
