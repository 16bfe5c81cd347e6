/*
 * Pairs a gallery item's integer id with its url string.
 */
package app.profile

data class ProfileAboutMeGalleryItemViewEntity(
    val id:Int,
    val url:String
)
