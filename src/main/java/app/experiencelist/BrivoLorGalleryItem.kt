/*
 * One photo of a listed experience: its server id and url.
 */
package app.experiencelist

data class BrivoLorGalleryItem(
    val id: Int,
    val url: String
)
