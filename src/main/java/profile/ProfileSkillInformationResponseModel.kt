/*
 * Holds one skill entry, its id, name and sticker, as Gson reads it.
 */
package profile

import com.google.gson.annotations.SerializedName

data class ProfileSkillInformationResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("sticker") val sticker: String
)
