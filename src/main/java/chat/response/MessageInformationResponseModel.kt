/*
 * Gson model for one chat entry. It combines the message item, the room ID read from room_id, and
 * the user record read from user.
 */
package chat.response

import com.google.gson.annotations.SerializedName

data class MessageInformationResponseModel(
    @SerializedName("message")
    val message: MessageItemInformationResponseModel,
    @SerializedName("room_id")
    val roomId: String,
    @SerializedName("user")
    val userInformationResponseModel: UserInformationResponseModel
)
