/*
 * Holds the skill shown for a map event, with a main flag, and compares instances by all four
 * fields.
 */
package map.view

class MainSkillInformationViewEntity(
    val id: Int,
    val name: String,
    val sticker: String,
    val main: Boolean
) {
    override fun toString(): String {
        // toString, equals and hashCode all take main before name, unlike the constructor order.
        return "MainSkillInformationViewEntity(id=$id, main=$main, name=$name, sticker=$sticker)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainSkillInformationViewEntity) return false

        if (id != other.id) return false
        if (main != other.main) return false
        if (name != other.name) return false
        if (sticker != other.sticker) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        // Boolean.hashCode is 1231 for true and 1237 for false. After two more multiplications by
        // 31, main alone shifts the final hash by 6*961 = 5766.
        result = 31 * result + main.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sticker.hashCode()
        return result
    }
}
