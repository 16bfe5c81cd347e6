/*
 * Carries one skill's id, name and sticker string, filled by Gson from matching JSON keys.
 */
package app.model.skill

import com.google.gson.annotations.SerializedName

data class SkillInformationResponseModel(
    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("sticker")
    val sticker: String
)
