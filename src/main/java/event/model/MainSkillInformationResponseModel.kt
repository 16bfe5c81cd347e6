/*
 * Maps an event's main skill: a numeric id, a main flag, a name and a sticker string.
 */
package event.model

import com.google.gson.annotations.SerializedName

data class MainSkillInformationResponseModel(
    @SerializedName("id")
    var id: Int,
    @SerializedName("main")
    var main: Boolean,
    @SerializedName("name")
    var name: String,
    @SerializedName("sticker")
    var sticker: String
)
