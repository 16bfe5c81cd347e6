/*
 * Request body whose username and token Gson writes under "username" and "token".
 */
package app.room.request

import app.core2.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class JoinRequestModel(
    @SerializedName("username")
    val username: String,
    @SerializedName("token")
    val token: String,
) : BaseRequestModel()
