/*
 * Describes a skill by ID, name and sticker, with a main flag.
 */
package event.entity

data class MainSkillViewEntity(
    val id: Int,
    val main: Boolean,
    val name: String,
    val sticker: String
)
