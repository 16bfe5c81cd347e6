/*
 * Gson model for one event address gallery entry: string id and url.
 */
package event

import com.google.gson.annotations.SerializedName

data class AddressGalleryResponseModel constructor(
    @SerializedName("id")
    val id: String,
    @SerializedName("url")
    val url: String
)
