/*
 * Holds one entry of an event's files array, filled by Gson.
 */
package responseModels

import com.google.gson.annotations.SerializedName

data class FileInformationResponseModel(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String
)
