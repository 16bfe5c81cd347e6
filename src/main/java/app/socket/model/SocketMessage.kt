package app.socket.model

import com.google.gson.annotations.SerializedName

/**
 * A chat message that the server pushes as new_message to the rooms the socket has joined.
 */
data class SocketMessage(
    @SerializedName("id")
    val id: Int,
    @SerializedName("room")
    val room: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("file_url")
    val fileUrl: String?,
    @SerializedName("sender_id")
    val senderId: Int,
    @SerializedName("sender_username")
    val senderUsername: String?,
    @SerializedName("receiver_id")
    val receiverId: Long,
    @SerializedName("seen")
    val seen: Int,
    @SerializedName("created_at")
    val createdAt: String,
)
