package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Gson model for one slide; the JSON "href" key maps to bannerUrl, alongside description and
 * title.
 */
data class SlideInformationResponseModel constructor(
    @SerializedName("description")
    var description:String,
    @SerializedName("href")
    var bannerUrl:String,
    @SerializedName("title")
    var title:String
)
