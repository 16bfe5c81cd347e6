package app.chatroom

import app.socket.WebSocketManager
import kotlinx.coroutines.channels.Channel

/**
 * Hands on each connected socket session to whoever listens for it.
 */
object SocketStateManager {
    val messageUpdates = Channel<WebSocketManager>(Channel.BUFFERED)
}
