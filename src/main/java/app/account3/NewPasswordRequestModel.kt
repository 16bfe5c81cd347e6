/*
 * Holds a password-change request body; Gson maps each field to its annotated snake_case JSON key.
 */
package app.account3

import com.google.gson.annotations.SerializedName

data class NewPasswordRequestModel(
    @SerializedName("old_password")
    val currentPassword: String,
    @SerializedName("password")
    val newPassword: String,
    @SerializedName("password_confirmation")
    val confirmNewPassword: String
)
