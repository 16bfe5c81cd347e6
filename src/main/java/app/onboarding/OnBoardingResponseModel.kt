package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Gson response shape: the "data" list of slides plus a "status" flag.
 */
data class OnBoardingResponseModel(
    @SerializedName("data")
    var slideInformationResponseModel: List<SlideInformationResponseModel>,
    @SerializedName("status")
    var status:Boolean
)
