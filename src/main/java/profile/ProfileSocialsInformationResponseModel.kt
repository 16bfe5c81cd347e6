/*
 * Gson-mapped model of five social link fields, each bound to the JSON key named in its
 * SerializedName; the fields stay private and are read only through the getter functions, which
 * return the stored value as is, possibly null.
 */
package profile

import com.google.gson.annotations.SerializedName

data class ProfileSocialsInformationResponseModel(
    @SerializedName("instagram")
    private val instagram: String?,
    @SerializedName("twitter")
    private val twitter: String?,
    @SerializedName("youtube")
    private val youtube: String?,
    @SerializedName("tiktok")
    private val tiktok: String?,
    @SerializedName("facebook")
    private val facebook: String?,
) {
    fun getFacebook(): String? {
        return facebook
    }

    fun getTwitter(): String? {
        return twitter
    }

    fun getInstagram(): String? {
        return instagram
    }

    fun getYoutube(): String? {
        return youtube
    }

    fun getTiktok(): String? {
        return tiktok
    }
}
