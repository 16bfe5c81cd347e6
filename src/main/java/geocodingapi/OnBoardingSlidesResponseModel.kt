/*
 * Gson models for the onboarding slides answer: a data list of slides, each with an href, a title
 * and a description.
 */
package geocodingapi

import com.google.gson.annotations.SerializedName

/**
 * The onboarding slides, in display order.
 */
data class OnBoardingSlidesResponseModel(
    @SerializedName("data")
    val data: List<OnBoardingSlideResponseModel>,
)

data class OnBoardingSlideResponseModel(
    @SerializedName("href")
    val href: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
)
