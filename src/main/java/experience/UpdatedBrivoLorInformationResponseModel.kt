/*
 * Gson maps a JSON "experience" object onto this class, renaming snake_case keys such as
 * created_at and start_date to the Kotlin properties. The gallery is kept as a list of untyped
 * items.
 */
package experience

import com.google.gson.annotations.SerializedName

/**
 * The dates are kept as raw strings and are never parsed here.
 */
data class UpdatedBrivoLorInformationResponseModel(
    @SerializedName("company")
    val company: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("gallery")
    val updatedBrivoLorGalleryResponseModel: List<Any>,
    @SerializedName("id")
    val id: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
