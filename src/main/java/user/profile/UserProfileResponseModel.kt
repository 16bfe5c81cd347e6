/*
 * Maps the user profile JSON into Kotlin properties through Gson, translating snake_case keys to
 * camelCase names. Nested social links are parsed into SocialsInformationResponseModel under the
 * socials key. Gson fills fields by reflection, so the non-null Kotlin types are not checked when
 * a key is missing or null.
 */
package user.profile

import com.google.gson.annotations.SerializedName

/**
 * The id key lands in userId. lat and lng arrive as strings and need parsing before any numeric
 * use. mainCover elements are untyped, so Gson yields maps, lists, strings, numbers or booleans.
 */
data class UserProfileResponseModel(
    @SerializedName("bank_name")
    val bankName: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("email_verified_at")
    val emailVerifiedAt: String,
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("followers_count_auto")
    val followersCountAuto: Int,
    @SerializedName("followings_count_auto")
    val followingsCountAuto: Int,
    @SerializedName("iban")
    val iban: String,
    @SerializedName("id")
    val userId: Int,
    @SerializedName("is_online")
    val isOnline: Boolean,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("lat")
    val lat: String,
    @SerializedName("lng")
    val lng: String,
    @SerializedName("location")
    val location: String,
    @SerializedName("main_cover")
    val mainCover: List<Any>,
    @SerializedName("photo_id")
    val photoId: Int,
    @SerializedName("photo_url")
    val photoUrl: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("socials")
    val socials: SocialsInformationResponseModel,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("username")
    val username: String,
) {
    /**
     * The output begins with the label SocialsInformationUpdatedResponseModel and prints userId as
     * id and socials as socialsInformationResponseModel, so logs must be searched by those labels.
     */
    override fun toString(): String {
        return "SocialsInformationUpdatedResponseModel(bankName=$bankName, countryCode=$countryCode, createdAt=$createdAt, customerId=$customerId, email=$email, emailVerifiedAt=$emailVerifiedAt, firstName=$firstName, followersCountAuto=$followersCountAuto, followingsCountAuto=$followingsCountAuto, iban=$iban, id=$userId, isOnline=$isOnline, lastName=$lastName, lat=$lat, lng=$lng, location=$location, mainCover=$mainCover, photoId=$photoId, photoUrl=$photoUrl, provider=$provider, socialsInformationResponseModel=$socials, updatedAt=$updatedAt, username=$username)"
    }
}
