/*
 * Gson model for the user object nested in EventInformationResponseModel. Location, coordinates
 * and photo URL are nullable, counts and ids are Ints, and the flags are Booleans, while both
 * timestamps stay as strings.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class UserInformationResponseModel(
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
