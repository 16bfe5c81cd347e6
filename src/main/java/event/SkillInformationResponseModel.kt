/*
 * Gson model for each entry of an event's skills list, including its main flag.
 */
package event

import com.google.gson.annotations.SerializedName

data class SkillInformationResponseModel constructor(
    @SerializedName("id")
    val id: Int,
    @SerializedName("main")
    val main: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("sticker")
    val sticker: String
)
