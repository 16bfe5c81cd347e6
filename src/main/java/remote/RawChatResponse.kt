package remote

import chat.response.MessageItemInformationResponseModel
import chat.response.UserInformationResponseModel
import com.google.gson.annotations.SerializedName

/**
 * One chat room: its messages, oldest first, and the other member of the room.
 */
data class RawChatResponse(
    @SerializedName("messages")
    val messages: List<MessageItemInformationResponseModel>,
    @SerializedName("metadata")
    val metadata: UserInformationResponseModel,
)
