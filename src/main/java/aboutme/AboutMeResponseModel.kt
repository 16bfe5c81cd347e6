/*
 * Top-level about-me reply that Gson reads as a nested "about_me" object plus a "status" string.
 */
package aboutme

import com.google.gson.annotations.SerializedName

data class AboutMeResponseModel(
  @SerializedName("about_me") val aboutMeInformationResponseModel: AboutMeInformationResponseModel,
    @SerializedName("status") val status:String
)
