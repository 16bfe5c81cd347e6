/*
 * Gson wrapper for the about-me reply, holding the edited information under the aboutme key plus
 * message and status strings.
 */
package profile4

import com.google.gson.annotations.SerializedName

data class EditedAboutMeResponseModel(
    @SerializedName("aboutme") val editedAboutMeInformationResponseModel: EditedAboutMeInformationResponseModel,
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
