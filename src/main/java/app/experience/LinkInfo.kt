package app.experience

import java.io.File

/**
 * One gallery photo of the experience editor, told apart by [key]. A photo on the server has [id]
 * and [url]; a new one has a local [file] until its upload gives it an id.
 */
data class LinkInfo(
    val key: String,
    val id: String? = null,
    val url: String? = null,
    val file: File? = null,
    val isSelected: Boolean = false,
    val isPending: Boolean = false,
    val isUploading: Boolean = false,
)
