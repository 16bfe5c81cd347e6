package forgotpassword

import com.google.gson.annotations.SerializedName

/**
 * Asks the server to send a password-reset link to this e-mail.
 */
data class RequestResetPasswordRequestModel(
    @SerializedName("email")
    val email: String,
)
