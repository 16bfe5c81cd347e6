/*
 * Gson request model that serializes a hobby's name and sticker strings.
 */
package hobby

import com.google.gson.annotations.SerializedName

data class HobbyInformationRequestModel(
    @SerializedName("name")
    val name: String,
    @SerializedName("sticker")
    val sticker: String
)
