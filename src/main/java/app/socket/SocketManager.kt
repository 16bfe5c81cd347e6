package app.socket

/**
 * The chat socket session (socket.io).
 */
interface SocketManager {

    /** Connects with the user token set on the manager; callback runs once the socket is connected. */
    fun connect(callback: (socketManager: WebSocketManager) -> Unit)
}

typealias SocketContract = SocketManager
