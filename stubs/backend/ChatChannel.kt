// Stand-in for the app backend's socket.io chat channel (app/socket/WebSocketManager.kt,
// app/chatroom/ChatRoomManager.kt): join_room {room}, left_room {room}, new_message {token, message,
// file_id, receiver_id, username}; each stored message goes out as new_message to the room.
// netty-socketio speaks Engine.IO v4 / Socket.IO v4, as the app's socket.io-client 2.x.
package backend

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOServer
import com.google.gson.JsonElement
import java.net.ServerSocket

class ChatChannel(private val backend: BackendServer, port: Int) {
    private val store = backend.store
    private val port = if (port > 0) port else ServerSocket(0).use { it.localPort }
    val url = "http://127.0.0.1:${this.port}"

    private val server = SocketIOServer(Configuration().also {
        it.hostname = "127.0.0.1"
        it.port = this.port
    })

    init {
        server.addEventListener("join_room", Map::class.java) { client, data, _ -> room(data)?.let { client.joinRoom(it) } }
        server.addEventListener("left_room", Map::class.java) { client, data, _ -> room(data)?.let { client.leaveRoom(it) } }
        server.addEventListener("new_message", Map::class.java) { client, data, ack ->
            val message = runCatching { receive(data) }.getOrNull()
            if (message != null) {
                client.joinRoom(message.room)
                broadcast(message)
                if (ack.isAckRequested) ack.sendAckData(asMap(store.messageJson(message)))
            } else if (ack.isAckRequested) ack.sendAckData(mapOf("status" to "error"))
        }
    }

    fun start() = server.start()

    fun stop() = server.stop()

    fun broadcast(message: Message) {
        val payload = synchronized(store) { asMap(store.messageJson(message)) }
        server.getRoomOperations(message.room).sendEvent("new_message", payload)
    }

    fun clientsIn(room: String) = server.getRoomOperations(room).clients.size

    private fun room(data: Map<*, *>): String? = data["room"]?.toString()?.takeIf { it.isNotBlank() }

    /** Stores a message: the token names the sender; receiver_id is a room, a user id or a username. */
    private fun receive(data: Map<*, *>): Message? = synchronized(store) {
        val sender = backend.userByToken(data["token"]?.toString()) ?: return@synchronized null
        val text = data["message"]?.toString().orEmpty()
        val fileId = data["file_id"]?.toString()?.toDoubleOrNull()?.toInt()
        if (text.isBlank() && fileId == null) return@synchronized null
        val receiver = listOf(data["receiver_id"], data["username"]).mapNotNull { it?.toString() }.firstNotNullOfOrNull { key ->
            val inRoom = store.roomMembers(key).takeIf { it.size == 2 && sender.id in it }?.firstOrNull { it != sender.id }
            (inRoom ?: key.toDoubleOrNull()?.toInt())?.let { store.users[it] }
                ?: store.users.values.firstOrNull { it.username == key }
        }?.takeIf { it.id != sender.id } ?: return@synchronized null
        backend.postMessage(sender, receiver, text, fileId)
    }

    private fun asMap(o: JsonElement): Map<*, *> = plain(o) as Map<*, *>

    /** JSON as maps, lists and values, whole numbers kept whole, for netty-socketio's Jackson. */
    private fun plain(e: JsonElement): Any? = when {
        e.isJsonObject -> e.asJsonObject.entrySet().associate { it.key to plain(it.value) }
        e.isJsonArray -> e.asJsonArray.map { plain(it) }
        e.isJsonNull -> null
        e.asJsonPrimitive.isNumber -> e.asNumber.let { n -> n.toDouble().let { if (it % 1.0 == 0.0) it.toLong() else it } }
        e.asJsonPrimitive.isBoolean -> e.asBoolean
        else -> e.asString
    }
}
