package settings

import com.google.gson.annotations.SerializedName

/**
 * Sets a new password with the token and e-mail from the reset link. AccountRepository passes
 * these positionally (its parameters there are named gender, name, birthDate, phone).
 */
data class UpdateSettingsRequestModel(
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val passwordConfirmation: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("email")
    val email: String,
)
