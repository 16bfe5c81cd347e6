/*
 * Holds an experience picture's integer id and its url.
 */
package app.profile

data class ProfileExperiencePictureViewEntity(
    val id:Int,
    val url:String
)
