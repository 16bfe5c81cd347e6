/*
 * Holds a nullable Uri and a nullable URL string for the photo viewer.
 */
package app.photo

import android.net.Uri

data class PhotoViewerViewEntity(
    val imageUri: Uri?,
    val imageUrl: String?
)
