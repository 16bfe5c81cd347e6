/*
 * Gson models of the log-in, sign-up and profile answers. Each class keeps its fields private and
 * exposes them through accessor methods of the same names. The log-in answer nests the tokens, the
 * account user with its settings, and the subscription with its plan and price. Only settings()
 * substitutes a value when its field is absent.
 */
package login

import com.google.gson.annotations.SerializedName

/**
 * Answer to a log-in or a sign-up: the session tokens, the account and its subscription.
 * Gson fills the private fields; the accessors read them.
 */
class LoginResponseModel(
    @SerializedName("tokens")
    private val tokens: TokensResponseModel,
    @SerializedName("user")
    private val user: AccountUserResponseModel,
    @SerializedName("subscription")
    private val subscription: SubscriptionResponseModel,
) {
    /**
     * These accessors return the nested objects as Gson set them; none of them checks for null.
     */
    fun tokens(): TokensResponseModel = tokens
    fun user(): AccountUserResponseModel = user
    fun subscription(): SubscriptionResponseModel = subscription
}

class TokensResponseModel(
    @SerializedName("access_token")
    private val accessToken: String,
    @SerializedName("refresh_token")
    private val refreshToken: String,
) {
    /**
     * The tokens are non-null in Kotlin, yet Gson can leave them null when a key is missing, so a
     * caller can still receive a null here.
     */
    fun accessToken(): String = accessToken
    fun refreshToken(): String = refreshToken
}

/**
 * The signed-in account as the session stores it; every field but the id may be absent.
 */
class AccountUserResponseModel(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("phone")
    private val phone: String?,
    @SerializedName("email")
    private val email: String?,
    @SerializedName("gender")
    private val gender: String?,
    @SerializedName("birth_date")
    private val birthDate: String?,
    @SerializedName("avatar")
    private val avatar: String?,
    @SerializedName("lat")
    private val latitude: Double?,
    @SerializedName("lng")
    private val longitude: Double?,
    @SerializedName("address")
    private val address: String?,
    @SerializedName("is_verified")
    private val isVerified: Boolean?,
    @SerializedName("settings")
    private val settings: AccountSettingsResponseModel?,
) {
    /**
     * id is a primitive Int, so a missing id key reads 0 under Gson rather than null.
     */
    fun id(): Int = id
    fun name(): String? = name
    fun phone(): String? = phone
    fun email(): String? = email
    fun gender(): String? = gender
    fun birthDate(): String? = birthDate
    fun avatar(): String? = avatar
    fun latitude(): Double? = latitude
    fun longitude(): Double? = longitude
    fun address(): String? = address
    fun isVerified(): Boolean? = isVerified
    /**
     * A null or missing settings object becomes an all-false one, so callers get a settings model
     * in every case.
     */
    fun settings(): AccountSettingsResponseModel =
        settings ?: AccountSettingsResponseModel(false, false, false, false, false)
}

/**
 * The consent flags the user gave; a missing key reads false.
 */
class AccountSettingsResponseModel(
    @SerializedName("data_sharing")
    private val dataSharing: Boolean,
    @SerializedName("analytics")
    private val analytics: Boolean,
    @SerializedName("marketing")
    private val marketing: Boolean,
    @SerializedName("personalization")
    private val personalization: Boolean,
    @SerializedName("notifications")
    private val notifications: Boolean,
) {
    fun dataSharing(): Boolean = dataSharing
    fun analytics(): Boolean = analytics
    fun marketing(): Boolean = marketing
    fun personalization(): Boolean = personalization
    fun notifications(): Boolean = notifications
}

/**
 * A subscription holds a status string and a plan; the plan holds only a price.
 */
class SubscriptionResponseModel(
    @SerializedName("status")
    private val status: String,
    @SerializedName("plan")
    private val plan: SubscriptionPlanResponseModel,
) {
    fun status(): String = status
    fun plan(): SubscriptionPlanResponseModel = plan
}

class SubscriptionPlanResponseModel(
    @SerializedName("price")
    private val price: PriceResponseModel,
) {
    fun price(): PriceResponseModel = price
}

/**
 * The price is kept as a Double amount and a currency string; no rounding or conversion happens
 * here.
 */
class PriceResponseModel(
    @SerializedName("amount")
    private val amount: Double,
    @SerializedName("currency")
    private val currency: String,
) {
    fun amount(): Double = amount
    fun currency(): String = currency
}

/**
 * Answer to the profile request: the signed-in account.
 */
class AccountProfileResponseModel(
    @SerializedName("user")
    private val user: AccountUserResponseModel,
) {
    /**
     * The profile answer wraps the same account user model that the log-in answer carries.
     */
    fun user(): AccountUserResponseModel = user
}
