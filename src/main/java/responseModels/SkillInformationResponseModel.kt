/*
 * Describes one skill as Gson parses it, used for an event's main_skill and skills.
 */
package responseModels

import com.google.gson.annotations.SerializedName

data class SkillInformationResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("main") val main: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("sticker") val sticker: String
)
