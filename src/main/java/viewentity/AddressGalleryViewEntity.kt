/*
 * Holds one address gallery image as an identifier and its URL string.
 */
package viewentity

data class AddressGalleryViewEntity(
    val id: String,
    val url: String
)
