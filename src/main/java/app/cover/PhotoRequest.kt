package app.cover

/**
 * The covers to save: one primary image and up to four others.
 */
data class PhotoRequest(
    val selectableImages: List<PhotoEntry>,
)

typealias CoverSelection = PhotoRequest
