/*
 * Gson-mapped gallery entry that pairs a numeric id with a url string.
 */
package brivolor

import com.google.gson.annotations.SerializedName

data class BrivoLorGalleryResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String,
)
