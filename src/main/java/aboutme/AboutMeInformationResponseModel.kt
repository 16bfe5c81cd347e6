/*
 * Holds the "about_me" payload; the gallery list is nullable, so callers must handle it missing.
 */
package aboutme

import com.google.gson.annotations.SerializedName

data class AboutMeInformationResponseModel(
    @SerializedName("gallery") val aboutMeGalleryResponseModel:List<AboutMeGalleryResponseModel>?,
    @SerializedName("summary") val summary:String,
    @SerializedName("updated_at") val updatedAt:String
)
