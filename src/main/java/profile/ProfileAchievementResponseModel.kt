/*
 * Gson models of a profile certificate and its gallery pictures. Each field is read from the JSON
 * key named in its SerializedName, and a certificate holds its pictures as a list of the second
 * class.
 */
package profile

import com.google.gson.annotations.SerializedName

/**
 * One certificate on the profile; type is "educational", "sport" or "personal achivements".
 */
data class ProfileAchievementResponseModel(
    @SerializedName("company") val company: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("description") val description: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("gallery") val profileAchievementPictureResponseModels: List<ProfileAchievementPictureResponseModel>,
    @SerializedName("id") val id: Int,
    @SerializedName("link") val link: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("updated_at") val updatedAt: String
)

/**
 * One gallery picture of a certificate: the stored file's id and the url it is shown from.
 */
data class ProfileAchievementPictureResponseModel(
    @SerializedName("file_id") val fileId: Int,
    @SerializedName("url") val url: String
)
