/*
 * Gson model for the inner about-me payload, holding gallery entries as an untyped list, the
 * summary text and the update_at string.
 */
package profile4

import com.google.gson.annotations.SerializedName

data class EditedAboutMeInformationResponseModel(
    @SerializedName("gallery") val editedAboutMeGalleryResponseModel: List<Any>,
    @SerializedName("summary") val summary: String,
    @SerializedName("update_at") val updateAt: String
)
