/*
 * Message request body with token, text, receiver and username. Only fileId is optional, and Gson
 * writes it as "file_id" and the receiver as "receiver_id".
 */
package app.room.request

import app.core2.BaseRequestModel
import com.google.gson.annotations.SerializedName

data class NewMessageRequestModel(
    @SerializedName("token")
    val token: String,
    @SerializedName("message")
    val message: String,

    @SerializedName("file_id")
    val fileId: String? = null,
    @SerializedName("receiver_id")
    val receiverId: String,
    @SerializedName("username")
    val username: String,
) : BaseRequestModel()
