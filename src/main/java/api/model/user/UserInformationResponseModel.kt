/*
 * Gson maps a user-information response onto one immutable value, binding snake_case JSON keys to
 * camelCase properties through SerializedName. Notification settings and socials arrive as nested
 * models, and the socials type is imported under an alias.
 */
package api.model.user

import com.google.gson.annotations.SerializedName
import notification.response.NotificationSettingResponseModel
import user.profile.SocialsInformationResponseModel as SocialsResponseModel

/**
 * Only lat, lng, provider and providerId are declared nullable. Gson fills fields reflectively and
 * does not check Kotlin nullability, so a missing key can still leave a non-null property holding
 * null.
 */
data class UserInformationResponseModel(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("is_complete_bank_account") val isCompleteBankAccount: Boolean,
    @SerializedName("is_online") val isOnline: Boolean,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("location") val location: String,
    @SerializedName("notifications") val notificationSettingResponseModel: NotificationSettingResponseModel,
    @SerializedName("photo_url") val photoUrl: String,
    @SerializedName("provider") val provider: String?,
    @SerializedName("provider_id") val providerId: String?,
    @SerializedName("socials") val socials: SocialsResponseModel,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("username") val username: String
)
