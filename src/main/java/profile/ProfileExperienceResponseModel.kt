/*
 * Holds one experience entry of a profile as Gson reads it from JSON. The entry carries its
 * picture gallery as a list of ProfileExperiencePictureResponseModel.
 */
package profile

import com.google.gson.annotations.SerializedName

data class ProfileExperienceResponseModel(
    @SerializedName("company") val company: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("description") val description: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("gallery") val profileExperiencePictureResponseModel: List<ProfileExperiencePictureResponseModel>,
    @SerializedName("id") val id: Int,
    @SerializedName("link") val link: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("updated_at") val updatedAt: String
)
