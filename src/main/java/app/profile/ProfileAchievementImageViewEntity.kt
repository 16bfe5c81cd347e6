/*
 * Holds an achievement image as a file id plus its url.
 */
package app.profile

data class ProfileAchievementImageViewEntity(
    val fileId:Int,
    val url:String
)
