/*
 * Gson model for one entry of an event's files list: id, name and url.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class FileInformationResponseModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
