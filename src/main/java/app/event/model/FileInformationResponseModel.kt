/*
 * Gson-mapped file reference with an id, a name and a url; only the url is public. The private id
 * and name still take part in equals, hashCode and toString.
 */
package app.event.model

import com.google.gson.annotations.SerializedName

class FileInformationResponseModel {

    @SerializedName("id")
    private val fileId: String = ""

    @SerializedName("name")
    private val fileName: String = ""

    @SerializedName("url")
    val fileUrl: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileInformationResponseModel) return false
        if (fileId != other.fileId) return false
        if (fileName != other.fileName) return false
        if (fileUrl != other.fileUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash chain with multiplier 31: id "a" (97), name "b" (98) and url "c" (99) give (31*97 +
        // 98)*31 + 99 = 96354.
        var result = fileId.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileInformationResponseModel(id=$fileId, name=$fileName, url=$fileUrl)"
    }

}
