package app.email

import com.google.gson.annotations.SerializedName

/**
 * The code the user received by e-mail; confirming it closes the account.
 */
data class VerifyEmailRequestModel(
    @SerializedName("token")
    val token: String,
)
