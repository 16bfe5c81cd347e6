/*
 * Holds one skill row for display. id is a Java field, and the two flags are mutable.
 */
package skill.entity

data class SkillInformationViewEntity(
    @JvmField val id: Int,
    val name: String,
    val sticker: String,
    var isSelected: Boolean,
    var isEnabled: Boolean,
)
