/*
 * Holds one event file or image for display and upload, recording where it lives (id, local file,
 * URL or Uri) and its compression and upload stage.
 */
package app.entity

import android.net.Uri
import java.io.File

data class FileInformationViewEntity(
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
     * Creates an entry without a local file, so image stays null and the queued, uploading and
     * finished flags are false.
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
