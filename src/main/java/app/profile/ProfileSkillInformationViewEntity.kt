/*
 * A skill entry shaped like a hobby entry, without a loading flag.
 */
package app.profile

data class ProfileSkillInformationViewEntity(
    val id: Int,
    val name: String,
    val sticker: String,
)
