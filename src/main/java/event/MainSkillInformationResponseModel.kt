/*
 * Gson model for an event's single main_skill object, shaped exactly like
 * SkillInformationResponseModel.
 */
package event

import com.google.gson.annotations.SerializedName

data class MainSkillInformationResponseModel constructor(
    @SerializedName("id")
    val id: Int,
    @SerializedName("main")
    val main: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("sticker")
    val sticker: String
)
