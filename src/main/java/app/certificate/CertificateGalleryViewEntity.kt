/*
 * Holds one gallery image's source and its compression and upload progress flags.
 */
package app.certificate

import android.net.Uri
import java.io.File

/**
 * Only id is required; every other field defaults to null or false.
 */
data class CertificateGalleryViewEntity(
    val id: String?,
    val isMainCover: Boolean = false,
    val url: String? = null,
    val image: File? = null,
    val uri: Uri? = null,
    val isCompressing: Boolean = false,
    val isInQueueForUploading: Boolean = false,
    val isUploading: Boolean = false,
    val imageIsUploaded: Boolean = false,
    val uploadingFinished: Boolean = false
)
