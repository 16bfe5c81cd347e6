package profile

import com.google.gson.annotations.SerializedName

/**
 * The profile's about-me block: the text and its pictures.
 */
data class ProfileAboutMeResponseModel(
    @SerializedName("gallery") val profileAboutMeGalleryResponseModels: List<ProfileExperiencePictureResponseModel>,
    @SerializedName("summary") val summary: String,
    @SerializedName("updated_at") val updatedAt: String
)
