package app.skill

import com.google.gson.annotations.SerializedName

/**
 * The ids of the skills the user picked; they replace the user's skills.
 */
data class AttachSkillsRequest(
    @SerializedName("skills")
    val skills: List<Int>,
)
