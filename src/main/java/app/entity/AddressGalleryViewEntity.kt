/*
 * Holds one address-gallery image for display and upload: where the picture lives (server id,
 * local file, URL or content Uri) and which compression or upload stage it has reached.
 */
package app.entity

import android.net.Uri
import java.io.File

data class AddressGalleryViewEntity(
    val fileId: String?,
    val image: File?,
    val url: String?,
    val uri: Uri?,
    val isCompressing: Boolean,
    val isInQueueForUploading: Boolean,
    val isUploading: Boolean,
    val imageIsUploaded: Boolean,
    val uploadingFinished: Boolean
) {
    /**
     * Builds an entry that has no local file, so image is null and the queued, uploading and
     * finished flags start false.
     */
    constructor(
        fileId: String?,
        url: String? = null,
        uri: Uri? = null,
        isCompressing: Boolean = false,
        imageIsUploaded: Boolean = false
    ) : this(
        fileId,
        null,
        url,
        uri,
        isCompressing,
        false,
        false,
        imageIsUploaded,
        false
    )
}
