/*
 * Holds the account data of a user as Gson reads it from the "user" object. This includes counts,
 * online state, optional coordinates and location, and the sign-in provider. Notification settings
 * and socials are nested models.
 */
package profile

import com.google.gson.annotations.SerializedName

/**
 * Many fields are nullable, such as email, lat, lng, photo URL, provider and socials, so absent
 * JSON keys become null here. Followers and following counts are plain Ints.
 */
data class ProfilePersonalInformationResponseModel(
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("email") val email: String?,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("following_count") val followingCount: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("is_online") val isOnline: Boolean,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("lng") val lng: Double?,
    @SerializedName("location") val location: String?,
    @SerializedName("notifications") val profileNotificationInformationResponseModel: ProfileNotificationInformationResponseModel?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("provider_id") val providerId: String?,
    @SerializedName("socials") val socials: ProfileSocialsInformationResponseModel?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("username") val username: String
)
