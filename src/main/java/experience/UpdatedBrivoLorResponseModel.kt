/*
 * Top-level JSON reply, where Gson puts the "experience" object into the nested model, beside the
 * status and message strings.
 */
package experience

import com.google.gson.annotations.SerializedName

data class UpdatedBrivoLorResponseModel(
    @SerializedName("experience")
    val updatedBrivoLorInformationResponseModel: UpdatedBrivoLorInformationResponseModel,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: String
)
