/*
 * Gson-mapped logout reply whose message and status are private.
 */
package logout

import com.google.gson.annotations.SerializedName

data class LogoutResponseModel(
    @SerializedName("message") private val message: String,
    @SerializedName("status") private val status: String,
)
