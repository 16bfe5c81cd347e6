/*
 * Gson model for the "achievement" JSON object: text fields, an id, a link and its gallery list.
 * Every date and timestamp stays a raw string, with no parsing or format check here.
 */
package certificate2

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields reflectively, so a key missing from the JSON can leave a non-null Kotlin
 * property holding null at runtime.
 */
data class CertificateInformationResponseModel(
    @SerializedName("company")
    val company: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("end_date")
    val endDate: String,

    @SerializedName("gallery")
    val certificateGalleryResponseModel: List<CertificateGalleryResponseModel>,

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
