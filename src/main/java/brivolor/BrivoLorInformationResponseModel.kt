/*
 * Gson maps one experience object from JSON onto this class, nesting its gallery entries as a list
 * of gallery models.
 */
package brivolor

import com.google.gson.annotations.SerializedName

/**
 * Snake_case keys such as created_at, start_date and end_date map to camelCase properties; dates
 * stay raw strings and nothing here parses them.
 */
data class BrivoLorInformationResponseModel(
    @SerializedName("company") val company: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("description") val description: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("gallery") val brivoLorGalleryResponseModel: List<BrivoLorGalleryResponseModel>,
    @SerializedName("id") val id: Int,
    @SerializedName("link") val link: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: String,
    @SerializedName("updated_at") val updatedAt: String,
)
