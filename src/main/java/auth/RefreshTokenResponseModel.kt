/*
 * Maps a token refresh JSON reply through Gson, reading snake_case keys for the access token, its
 * lifetime, the refresh token and the token type.
 */
package auth

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponseModel(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val tokenType: String
)
