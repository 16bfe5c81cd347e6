/*
 * One skill attached to an event, with a flag marking the main one.
 */
package app.events6

data class SkillViewEntity(
    val id: Int,
    val main: Boolean,
    val name: String,
    val sticker: String
)
