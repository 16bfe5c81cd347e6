/*
 * Holds a social log-in's tokens, user and subscription as Gson reads them. The fields are
 * private, and the read-only accessors below expose them.
 */
package auth.socialite

import com.google.gson.annotations.SerializedName
import login.AccountUserResponseModel
import login.SubscriptionResponseModel

/**
 * Answer to a social log-in; unlike LoginResponseModel the tokens sit on the response itself.
 */
class SocialiteResponseModel(
    @SerializedName("access_token")
    private val accessToken: String,
    @SerializedName("refresh_token")
    private val refreshToken: String,
    @SerializedName("user")
    private val user: AccountUserResponseModel,
    @SerializedName("subscription")
    private val subscription: SubscriptionResponseModel,
) {
    /**
     * The token that authorises requests.
     */
    fun accessToken(): String = accessToken
    /**
     * The token used to obtain a new access token.
     */
    fun refreshToken(): String = refreshToken
    fun user(): AccountUserResponseModel = user
    fun subscription(): SubscriptionResponseModel = subscription
}
