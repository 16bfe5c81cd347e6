/*
 * Gson model for one hobby with id, name and sticker. Equality compares all three fields, and
 * hashing folds them in the same order.
 */
package hobbies

import com.google.gson.annotations.SerializedName

class HobbyInformationResponseModel(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,

    @SerializedName("sticker")
    val sticker: String,
) {

    override fun toString(): String = "HobbyInformationResponseModel(id=$id, name=$name, sticker=$sticker)"

    override fun hashCode(): Int {
        // The hash starts from the raw id. For id 2 it becomes (2*31 + name hash)*31 + sticker
        // hash.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + sticker.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HobbyInformationResponseModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (sticker != other.sticker) return false

        return true
    }
}
