/*
 * Maps the user attached to an event, including follower count and the online and bank-account
 * flags.
 */
package event.model

import com.google.gson.annotations.SerializedName

/**
 * Location, coordinates, photo and provider fields are typed nullable, so callers must handle null
 * there. The other fields are typed non-null, but Gson can still leave them null when a key is
 * absent.
 */
data class UserInformationResponseModel(
    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("first_name")
    var firstName: String,
    @SerializedName("followers_count")
    var followersCount: Int,
    @SerializedName("id")
    var id: Int,
    @SerializedName("is_complete_bank_account")
    var isCompleteBankAccount: Boolean,
    @SerializedName("is_online")
    var isOnline: Boolean,
    @SerializedName("last_name")
    var lastName: String,
    @SerializedName("lat")
    var lat: String?,
    @SerializedName("lng")
    var lng: String?,
    @SerializedName("location")
    var location: String?,
    @SerializedName("photo_url")
    var photoUrl: String?,
    @SerializedName("provider")
    var provider: String?,
    @SerializedName("provider_id")
    var providerId: String?,
    @SerializedName("updated_at")
    var updatedAt: String,
    @SerializedName("username")
    var username: String
)
