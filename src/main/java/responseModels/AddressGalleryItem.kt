package responseModels

import com.google.gson.annotations.SerializedName

/**
 * One photo of the event's address gallery. Id is a String here, as in FileInformationResponseModel.
 */
data class AddressGalleryItem(
    @SerializedName("id") val id: String,
    @SerializedName("url") val url: String
)
