/*
 * One skill entry; the event holds a list of these.
 */
package viewentity

data class SkillInformationViewEntity(
    val id: Int,
    val main: Boolean,
    val name: String,
    val sticker: String
)
