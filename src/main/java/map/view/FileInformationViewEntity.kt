/*
 * Describes a file attached to a map event by id, name and an optional url. Equality and hashing
 * cover all three fields.
 */
package map.view

class FileInformationViewEntity(
    val id: String,
    val name: String,
    val url: String?
) {
    override fun toString(): String {
        return "FileInformationViewEntity(id=$id, name=$name, url=$url)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileInformationViewEntity) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // A null url hashes as 0, while equals treats two null urls as equal, so the two methods
        // stay consistent.
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }
}
