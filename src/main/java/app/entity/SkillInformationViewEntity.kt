/*
 * Skill record whose equals, hashCode and toString are written by hand over all four fields,
 * comparing them as a data class would.
 */
package app.entity

class SkillInformationViewEntity(
    val id: Int,
    val name: String,
    val sticker: String,
    val isMain: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SkillInformationViewEntity) return false

        if (id != other.id) return false
        if (isMain != other.isMain) return false
        if (name != other.name) return false
        if (sticker != other.sticker) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, so equal skills always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + isMain.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sticker.hashCode()
        return result
    }

    override fun toString(): String {
        return "SkillInformationViewEntity(id=$id, main=$isMain, name=$name, sticker=$sticker)"
    }

}
