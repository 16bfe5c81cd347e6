/*
 * Gson maps the JSON "skills" array into a list of SkillInformationResponseModel and keeps a
 * private status string.
 */
package app.model.skill

import com.google.gson.annotations.SerializedName

data class SkillsResponseModel(

    @SerializedName("skills")
    val skillInformationResponseModels: List<SkillInformationResponseModel>,

    @SerializedName("status")
    private val status: String,

    )
