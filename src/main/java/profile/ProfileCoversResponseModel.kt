package profile

import com.google.gson.annotations.SerializedName

/**
 * One cover image; main is nonzero for the main cover.
 */
data class ProfileCoversResponseModel(
    @SerializedName("file_id") val fileId: Int,
    @SerializedName("main") val main: Int,
    @SerializedName("url") val url: String
)
