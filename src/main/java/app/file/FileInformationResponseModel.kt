/*
 * Gson model of one stored file, mapping snake_case JSON keys onto properties.
 */
package app.file

import com.google.gson.annotations.SerializedName

/**
 * Only id and url are public; the private fields still count in equals and toString.
 */
data class FileInformationResponseModel(
    @SerializedName("created_at") private val createdAt: String,
    @SerializedName("id") val id: Int,
    @SerializedName("name") private val name: String,
    @SerializedName("size") private val size: Int,
    @SerializedName("type") private val type: String,
    @SerializedName("updated_at") private val updatedAt: String,
    @SerializedName("url") val url: String
)
