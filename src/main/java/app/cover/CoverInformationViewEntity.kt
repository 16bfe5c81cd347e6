/*
 * Holds one cover image's possible sources (URL, file or URI), its main-cover flag, flags for
 * compressing, queued, uploading, uploaded and finished, and any error.
 */
package app.cover

import android.net.Uri
import java.io.File

data class CoverInformationViewEntity(
    val coverId: String?,
    val isMainCover: Boolean = false,
    val url: String? = null,
    val image: File? = null,
    val uri: Uri? = null,
    val isCompressing: Boolean = false,
    val isInQueueForUploading: Boolean = false,
    val isUploading: Boolean = false,
    val imageIsUploaded: Boolean = false,
    val uploadingFinished: Boolean = false,
    val error: Throwable? = null,
)
