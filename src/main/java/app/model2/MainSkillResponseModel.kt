/*
 * Gson model for an event's main skill, read from the main_skill key of
 * EventInformationResponseModel.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class MainSkillResponseModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("main")
    val main: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("sticker")
    val sticker: String
)
