/*
 * Describes one attached file by id and name; its url may be null.
 */
package viewentity

data class FileInformationViewEntity(
        val id: Int,
        val name: String,
        val url: String?
)
