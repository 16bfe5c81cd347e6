/*
 * Has the same fields as SkillInformationViewEntity: id, main flag, name and sticker.
 */
package viewentity

data class MainSkillInformationViewEntity(
    val id: Int,
    val main: Boolean,
    val name: String,
    val sticker: String
)
