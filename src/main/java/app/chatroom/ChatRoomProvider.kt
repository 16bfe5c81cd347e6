package app.chatroom

import app.socket.SocketManager

/**
 * The chat: the chat list and rooms from the backend, and the socket session for live messages.
 */
interface ChatRoomProvider {

    /** Connects the socket with the signed-in user's token; does nothing when signed out. */
    suspend fun syncSession()

    /** The messages of a room, grouped by date. */
    suspend fun sendRequest(roomId: String): Result<*>

    /** The chat list. */
    suspend fun fetchRemote(): Result<*>

    fun getRoomStore(): SocketManager

    suspend fun joinRoom(roomId: String): Result<Boolean>

    suspend fun leaveRoom(roomId: String): Result<Boolean>

    /** Marks the room's messages as seen. */
    suspend fun subscribe(roomId: String): Result<Boolean>

    suspend fun sendMessage(roomId: String, message: String): Result<Boolean>
}

typealias ChatRoomContract = ChatRoomProvider
