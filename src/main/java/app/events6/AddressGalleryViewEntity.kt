/*
 * Holds one entry of an event address's gallery: its id and URL.
 */
package app.events6

data class AddressGalleryViewEntity(
    val id : Int,
    val url : String,
)
