/*
 * Gson model of a profile's social links; each JSON key equals its property name.
 */
package user.profile

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so an absent key can still leave a field null.
 */
data class SocialsInformationResponseModel(
    @SerializedName("facebook")
    val facebook: String,
    @SerializedName("instagram")
    val instagram: String,
    @SerializedName("twitter")
    val twitter: String,
    @SerializedName("youtube")
    val youtube: String
) {
    override fun toString(): String {
        return "SocialsInformationResponseModel(facebook=$facebook, instagram=$instagram, twitter=$twitter, youtube=$youtube)"
    }
}
