package app.aboutme

import android.net.Uri
import java.io.File

/**
 * The flags are independent, so nothing here stops several of them being true at once.
 */
data class AboutMeGalleryViewEntity(
    val fileId: String?,
    val image: File? = null,
    val url: String? = null,
    val uri: Uri? = null,
    val isCompressing: Boolean = false,
    val isInQueueForUploading: Boolean = false,
    val isUploading: Boolean = false,
    val imageIsUploaded: Boolean = false,
    val uploadingFinished: Boolean = false,
    val uploadError: String? = null,
) {
    /** A photo already in the gallery on the server; only those come with a url. */
    val isFromServer: Boolean get() = url != null
}
