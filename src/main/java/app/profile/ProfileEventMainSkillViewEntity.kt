/*
 * Holds a skill's id, name, sticker string and a main flag.
 */
package app.profile

data class ProfileEventMainSkillViewEntity(
    val id: Int,
    val main: Boolean,
    val name: String,
    val sticker: String
)
