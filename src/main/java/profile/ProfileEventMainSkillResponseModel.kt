/*
 * Holds one skill entry as Gson reads it from JSON, with a flag marking the main skill.
 */
package profile

import com.google.gson.annotations.SerializedName

data class ProfileEventMainSkillResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("main") val main: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("sticker") val sticker: String
)
