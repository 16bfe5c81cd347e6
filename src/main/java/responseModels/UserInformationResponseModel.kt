/*
 * Carries the user object nested inside an event response, filled by Gson from its snake_case JSON
 * keys.
 */
package responseModels

import com.google.gson.annotations.SerializedName

/**
 * Only lat, lng, location and photo_url are declared nullable. Coordinates arrive as strings, and
 * created_at and updated_at stay unparsed strings, so they must be converted before comparing or
 * computing.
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
    @SerializedName("lat") val lat: String?,
    @SerializedName("lng") val lng: String?,
    @SerializedName("location") val location: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("username") val username: String
)
