package app.network2

import com.google.gson.annotations.SerializedName
import user.profile.SocialsInformationResponseModel

/**
 * The user's social links; socials is absent when none were saved.
 */
data class SocialResponse(
    @SerializedName("socials")
    val socials: SocialsInformationResponseModel?,
    @SerializedName("status")
    val status: String?,
)
