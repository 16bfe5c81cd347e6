package app.chatroom

import app.socket.WebSocketManager
import kotlinx.coroutines.channels.Channel

/**
 * Hands on each connected socket session to the open chat room, which joins its room on it.
 */
object SocketStateManager {
    val messageUpdates = Channel<WebSocketManager>(Channel.BUFFERED)
}
