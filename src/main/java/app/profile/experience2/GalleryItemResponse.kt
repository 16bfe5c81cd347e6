/*
 * Maps one gallery image from the JSON, an id and a url, and compares items by value.
 */
package app.profile.experience2

import com.google.gson.annotations.SerializedName

class GalleryItemResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("url") val url: String,
) {
    /**
     * Logs show the label BrivoLorGalleryResponseModel, not this class name.
     */
    override fun toString(): String {
        return "BrivoLorGalleryResponseModel(" +
            "id=$id, " +
            "url=$url" +
            ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryItemResponse) return false

        return this.id == other.id &&
            this.url == other.url
    }

    override fun hashCode(): Int {
        // For id 2 and url "a", whose hash is 97, the result is 31 * 2 + 97 = 159.
        var result = this.id
        result = 31 * result + this.url.hashCode()
        return result
    }
}
