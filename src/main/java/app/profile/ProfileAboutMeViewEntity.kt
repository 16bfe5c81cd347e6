/*
 * Holds the gallery list, summary and two index values, and yields copies that differ only in
 * current index.
 */
package app.profile

data class ProfileAboutMeViewEntity(
    val profileAboutMeGalleryItemViewEntity:List<ProfileAboutMeGalleryItemViewEntity>,
    val summary:String,
    val updatedAt:String,
    val maximumIndex:Int,
    val currentIndex:Int
){
    /**
     * Works like copy(currentIndex = ...); nothing checks the value against maximumIndex or the
     * gallery size.
     */
    fun withCurrentIndex(currentIndex: Int):ProfileAboutMeViewEntity{
        return ProfileAboutMeViewEntity(
            this.profileAboutMeGalleryItemViewEntity,
            this.summary,
            this.updatedAt,
            this.maximumIndex,
            currentIndex = currentIndex
        )
    }
}
