/*
 * Models the user profile that Gson decodes from JSON, keyed by each @SerializedName. Eleven
 * fields are private, and each is reached only through a matching read-only getter below.
 * Timestamps, followers count, online flag, notification settings under the imported alias,
 * provider id and socials are public. Latitude, longitude, location, provider and providerId are
 * nullable.
 */
package app.response2

import com.google.gson.annotations.SerializedName
import profile.ProfileNotificationInformationResponseModel as NotificationChannelSettings

data class UserInformationResponseModel(

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("email")
    private val email: String,

    @SerializedName("first_name")
    private val firstName: String,

    @SerializedName("followers_count")
    val followersCount: Int,

    @SerializedName("id")
    private val id: Int,

    @SerializedName("is_complete_bank_account")
    private val isCompleteBankAccount: Boolean,

    @SerializedName("is_online")
    val isOnline: Boolean,

    @SerializedName("last_name")
    private val lastName: String,

    @SerializedName("lat")
    private val lat: String?,

    @SerializedName("lng")
    private val lng: String?,

    @SerializedName("location")
    private val location: String?,

    @SerializedName("notifications")
    val notifications: NotificationChannelSettings,

    @SerializedName("photo_url")
    private val photoUrl: String,

    @SerializedName("provider")
    private val provider: String?,

    @SerializedName("provider_id")
    val providerId: Int?,

    @SerializedName("socials")
    val socialsInformationResponseModel: SocialsInformationResponseModel,

    @SerializedName("updated_at")
    val updatedAt: String,

    @SerializedName("username")
    private val username: String
) {
    /**
     * Each getter returns its private value unchanged, with no parsing, trimming or defaulting.
     */
    val userEmail: String get() = email
    val userFirstName: String get() = firstName
    val userId: Int get() = id
    val isUserCompleteBankAccount: Boolean get() = isCompleteBankAccount
    val userLastName: String get() = lastName
    val userLatitude: String? get() = lat
    val userLongitude: String? get() = lng
    val userLocation: String? get() = location
    val userPhotoUrl: String get() = photoUrl
    val userProvider: String? get() = provider
    val userUsername: String get() = username
}
