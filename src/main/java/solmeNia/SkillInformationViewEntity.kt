package solmeNia

data class SkillInformationViewEntity(
    val id: Int,
    val name: String,
    val sticker: String,
    val main: Boolean
) {
    // Hashed and printed in the order id, main, name, sticker.
    override fun hashCode(): Int {
        // For id 2 and main true this gives 2 * 31 + 1231 = 1293 before name and sticker.
        var result = id * 31 + main.hashCode()
        result = result * 31 + name.hashCode()
        return result * 31 + sticker.hashCode()
    }

    override fun toString(): String =
        "SkillInformationViewEntity(id=$id, main=$main, name=$name, sticker=$sticker)"
}
