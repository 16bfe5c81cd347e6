/*
 * Describes one user cover: its file id, main flag kept as an integer, and URL.
 */
package cover

import com.google.gson.annotations.SerializedName

data class CoverInformationResponseModel(
    @SerializedName("file_id")
    val fileId: Int,
    @SerializedName("main")
    val main: Int,
    @SerializedName("url")
    val url: String,
)
