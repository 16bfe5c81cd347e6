/*
 * Top-level profile response that Gson builds from JSON. It joins the follow and block flags with
 * the profile sections under "profile" and the account data under "user".
 */
package profile

import com.google.gson.annotations.SerializedName

/**
 * Both nested models are non-null in Kotlin. Callers reach the sections and the user data through
 * them.
 */
data class ProfileResponseModel(
    @SerializedName("is_blocked") val isBlocked: Boolean,
    @SerializedName("is_blocked_by_user") val isBlockedByUser: Boolean,
    @SerializedName("is_follow") val isFollow: Boolean,
    @SerializedName("profile") val profileInformationResponseModel: ProfileInformationResponseModel,
    @SerializedName("status") val status: String,
    @SerializedName("user") val profilePersonalInformationResponseModel: ProfilePersonalInformationResponseModel
)
