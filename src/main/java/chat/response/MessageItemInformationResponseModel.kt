/*
 * Gson model for the message body of a chat entry: creation time, an optional file URL, IDs, room,
 * seen value and sender username.
 */
package chat.response

import com.google.gson.annotations.SerializedName

/**
 * receiverId is a Long while id and senderId are Int, so only the receiver ID can hold values
 * beyond the Int range. seen is kept as the Int the JSON carries.
 */
data class MessageItemInformationResponseModel(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("file_url")
    val fileUrl: String?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("message")
    val message: String,
    @SerializedName("receiver_id")
    val receiverId: Long,
    @SerializedName("room")
    val room: String,
    @SerializedName("seen")
    val seen: Int,
    @SerializedName("sender_id")
    val senderId: Int,
    @SerializedName("sender_username")
    val senderUsername: String
)
