/*
 * Gson-mapped gallery entry that pairs a numeric id with a url; equality and hashing use both
 * fields, so two entries match only when both the id and the url are equal.
 */
package app.event.model

import com.google.gson.annotations.SerializedName

class AddressGalleryResponseModel {

    @SerializedName("id")
    val addressId: Int = 0

    @SerializedName("url")
    val url: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressGalleryResponseModel) return false
        if (addressId != other.addressId) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Seeds with the id and then folds in the url with multiplier 31, so id 5 and url "a" (hash
     * 97) give 31*5 + 97 = 252.
     */
    override fun hashCode(): Int {
        var result = addressId
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressGalleryResponseModel(id=$addressId, url=$url)"
    }

}
