/*
 * Gson model for a chat list reply that reads the messages and status keys; status is private, so
 * callers can read only the message list.
 */
package chat.response

import com.google.gson.annotations.SerializedName

data class ChatListInformationResponseModel(
    @SerializedName("messages")
    val messageInformationResponseModels: List<MessageInformationResponseModel>,
    @SerializedName("status")
    private val status: String
)
