package app.cover

/**
 * One stored image chosen as a cover.
 */
data class PhotoEntry(
    val imageId: Int,
    val isPrimaryImage: Boolean,
)

typealias CoverItem = PhotoEntry
