/*
 * Gson-mapped skill with an id, a main flag, a name and a sticker string; equality and hashing
 * cover all four fields, and events use it both for their single main skill and for their skill
 * list.
 */
package app.event.model

import com.google.gson.annotations.SerializedName

class SkillResponseModel {

    @SerializedName("id")
    val skillId: Int = 0

    @SerializedName("main")
    val isMain: Boolean = false

    @SerializedName("name")
    val skillName: String = ""

    @SerializedName("sticker")
    val sticker: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkillResponseModel) return false
        if (skillId != other.skillId) return false
        if (isMain != other.isMain) return false
        if (skillName != other.skillName) return false
        if (sticker != other.sticker) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: id 3, isMain true (Boolean hash 1231), name "a" (97) and sticker "b" (98) give
        // 1324, then 41141, then 1275469.
        var result = skillId
        result = 31 * result + isMain.hashCode()
        result = 31 * result + skillName.hashCode()
        result = 31 * result + sticker.hashCode()
        return result
    }

    override fun toString(): String {
        return "SkillResponseModel(id=$skillId, main=$isMain, name=$skillName, sticker=$sticker)"
    }

}
