/*
 * Describes one file attached to an event by ID, name and URL.
 */
package event.entity

data class FileInformationViewEntity(
    val id: Int,
    val name: String,
    val url: String
)
