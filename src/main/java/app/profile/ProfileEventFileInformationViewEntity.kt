/*
 * Holds an event file's id, name and url.
 */
package app.profile

data class ProfileEventFileInformationViewEntity(
    val id: Int,
    val name: String,
    val url: String
)
