/*
 * Gson model for the object under each event's user key, with its timestamps kept as raw strings.
 */
package event

import com.google.gson.annotations.SerializedName

/**
 * Only lat, lng, location and photoUrl are declared nullable. Coordinates are strings here, while
 * id and followersCount are Ints.
 */
data class UserInformationResponseModel constructor(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("followers_count")
    val followersCount: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_complete_bank_account")
    val isCompleteBankAccount: Boolean,
    @SerializedName("is_online")
    val isOnline: Boolean,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("lat")
    val lat: String?,
    @SerializedName("lng")
    val lng: String?,
    @SerializedName("location")
    val location: String?,
    @SerializedName("photo_url")
    val photoUrl: String?,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("username")
    val username: String
)
