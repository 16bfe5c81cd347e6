/*
 * Gson model for a file attached to an event; url may be absent.
 */
package event

import com.google.gson.annotations.SerializedName

data class FileInformationResponseModel constructor (
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String?
)
