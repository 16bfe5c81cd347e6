/*
 * Holds a cover image with its file id, url and an integer main value.
 */
package app.profile

data class ProfileCoversViewEntity(
    val fileId:Int,
    val main:Int,
    val url:String
)
