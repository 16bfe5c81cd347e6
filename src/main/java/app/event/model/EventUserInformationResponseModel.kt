/*
 * Gson-mapped user profile that is embedded in events as both the owner and the participants.
 * Names and the username default to empty strings; contact, location and photo fields are
 * nullable. Equality and hashing span all 14 fields, including the two private timestamps, so two
 * instances with identical visible data still differ if createdAt or updatedAt differ.
 */
package app.event.model

import com.google.gson.annotations.SerializedName

class EventUserInformationResponseModel {

    @SerializedName("created_at")
    private val createdAt: String? = null

    @SerializedName("email")
    val email: String? = null

    @SerializedName("first_name")
    val firstName: String = ""

    @SerializedName("followers_count")
    val followersCount: Int = 0

    @SerializedName("id")
    val userId: Int = 0

    @SerializedName("is_complete_bank_account")
    val isCompleteBankAccount: Boolean = false

    @SerializedName("is_online")
    val isOnline: Boolean = false

    @SerializedName("last_name")
    val lastName: String = ""

    @SerializedName("lat")
    val lat: String? = null

    @SerializedName("lng")
    val lng: String? = null

    @SerializedName("location")
    val location: String? = null

    @SerializedName("photo_url")
    val photoUrl: String? = null

    @SerializedName("updated_at")
    private val updatedAt: String? = null

    @SerializedName("username")
    val username: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventUserInformationResponseModel) return false
        if (createdAt != other.createdAt) return false
        if (email != other.email) return false
        if (firstName != other.firstName) return false
        if (followersCount != other.followersCount) return false
        if (userId != other.userId) return false
        if (isCompleteBankAccount != other.isCompleteBankAccount) return false
        if (isOnline != other.isOnline) return false
        if (lastName != other.lastName) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (location != other.location) return false
        if (photoUrl != other.photoUrl) return false
        if (updatedAt != other.updatedAt) return false
        if (username != other.username) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from 0 when createdAt is null, then folds each later field with multiplier 31. A
        // null createdAt and a null email give 31*0 + 0 = 0 after two steps.
        var result = createdAt?.hashCode() ?: 0
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + firstName.hashCode()
        result = 31 * result + followersCount
        result = 31 * result + userId
        result = 31 * result + isCompleteBankAccount.hashCode()
        result = 31 * result + isOnline.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lng?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (photoUrl?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + username.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventUserInformationResponseModel(createdAt=$createdAt, email=$email, firstName=$firstName, followersCount=$followersCount, id=$userId, isCompleteBankAccount=$isCompleteBankAccount, isOnline=$isOnline, lastName=$lastName, lat=$lat, lng=$lng, location=$location, photoUrl=$photoUrl, updatedAt=$updatedAt, username=$username)"
    }

}
