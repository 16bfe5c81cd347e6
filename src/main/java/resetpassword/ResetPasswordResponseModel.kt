/*
 * Gson-mapped reset-password reply with a status and a nullable message.
 */
package resetpassword

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponseModel(
    @SerializedName("status") val status:String,
    @SerializedName("message") val message:String?
)
