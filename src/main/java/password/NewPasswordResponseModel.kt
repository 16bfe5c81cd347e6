/*
 * Gson target for a reply carrying only status and message strings.
 */
package password

import com.google.gson.annotations.SerializedName

data class NewPasswordResponseModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("message")
    val message: String
)
