package solmeNia

/**
 * With fileId null the hash is just url.hashCode(). 961 is 31 squared.
 */
data class FileInformationViewEntity(
    val fileId: String?,
    val url: String
) {
    // The image slot is always empty: it hashes as 0 and prints as null.
    override fun hashCode(): Int = (fileId?.hashCode() ?: 0) * 961 + url.hashCode()

    override fun toString(): String = "FileInformationViewEntity(fileId=$fileId, image=null, url=$url)"
}
