/*
 * Holds one achievement record as Gson reads it from JSON, binding each field to its snake_case
 * key by SerializedName.
 */
package certificate

import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so outside code sees them only through the generated equals,
 * hashCode, toString and copy; gallery elements stay untyped.
 */
data class AddedCertificateInformationResponseModel(
    @SerializedName("company")
    private val company: String,
    @SerializedName("created_at")
    private val createdAt: String,
    @SerializedName("description")
    private val description: String,
    @SerializedName("end_date")
    private val endDate: String,
    @SerializedName("gallery")
    private val addedCertificateGalleryResponseModel: List<Any>,
    @SerializedName("id")
    private val id: Int,
    @SerializedName("link")
    private val link: String,
    @SerializedName("start_date")
    private val startDate: String,
    @SerializedName("title")
    private val title: String,
    @SerializedName("type")
    private val type: String,
    @SerializedName("updated_at")
    private val updatedAt: String,
)
