/*
 * Account values for Instagram, TikTok and Twitter, one string each, read from the user's socials
 * JSON object.
 */
package app.response2

import com.google.gson.annotations.SerializedName

data class SocialsInformationResponseModel(

    @SerializedName("instagram")
    val instagram: String,

    @SerializedName("tiktok")
    val tiktok: String,

    @SerializedName("twitter")
    val twitter: String
)
