/*
 * Gson model for one gallery entry, read from JSON keys "id" and "url".
 */
package certificate2

import com.google.gson.annotations.SerializedName

data class CertificateGalleryResponseModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("url")
    val url: String
)
