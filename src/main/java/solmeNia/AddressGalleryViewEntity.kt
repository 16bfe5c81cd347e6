package solmeNia

/**
 * The generated equals compares only fileId and url, so this hashCode stays consistent with it.
 */
data class AddressGalleryViewEntity(
    val fileId: String?,
    val url: String
) {
    // The image slot is always empty: it hashes as 0 and prints as null.
    override fun hashCode(): Int = (fileId?.hashCode() ?: 0) * 961 + url.hashCode()

    override fun toString(): String = "AddressGalleryViewEntity(fileId=$fileId, image=null, url=$url)"
}
