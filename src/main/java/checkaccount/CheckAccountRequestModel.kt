package checkaccount

import com.google.gson.annotations.SerializedName

/**
 * Asks whether an account exists for the entered e-mail.
 */
data class CheckAccountRequestModel(
    @SerializedName("email")
    val email: String,
)
