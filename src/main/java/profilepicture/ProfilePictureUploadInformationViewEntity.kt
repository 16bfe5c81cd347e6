/*
 * Holds an id and URL for a profile picture upload.
 */
package profilepicture

data class ProfilePictureUploadInformationViewEntity(
    val id: Int,
    val url: String,
)
