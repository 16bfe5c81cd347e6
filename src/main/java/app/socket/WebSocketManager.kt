/*
 * Owns one Socket.IO connection to socketURL and shares parsed messages through events. connect
 * refuses to run without a user token, replaces any previous socket and starts a watcher coroutine
 * that polls state. On FAILED_TO_INITIALIZE the watcher retries connect with the last callback. On
 * success it registers the disconnect listener, which reconnects on its own.
 */
package app.socket

import app.socket.model.SocketMessage
import app.ui3.isNotBlank
import app.ui3.notNull
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.lannera.viwin.data.network.socket.manager.WebSocketState

class WebSocketManager(
    val socketURL: String,
    val ioDispatcher: CoroutineDispatcher,
    val gson: Gson,
) : SocketManager {

    var socket: Socket? = null
    private var socketOptions: IO.Options? = null
    var userToken: String? = null
    private var pendingCallback: (socketManager: WebSocketManager) -> Unit = {}
    private var watcher: Job? = null

    // State management
    var state: WebSocketState = WebSocketState.NOT_INITIALIZED

    private val scope = CoroutineScope(ioDispatcher)
    val events = MutableSharedFlow<SocketMessage>()

    /**
     * Polls once a second while state is NOT_INITIALIZED. A retry calls connect, which cancels and
     * replaces this watcher. On success, the disconnect listener goes onto the current socket
     * only.
     */
    private suspend fun awaitInitialized() {
        while (state == WebSocketState.NOT_INITIALIZED) {
            delay(1000)
        }

        if (state == WebSocketState.FAILED_TO_INITIALIZE) {
            delay(1000)
            state = WebSocketState.NOT_INITIALIZED
            connect(pendingCallback)
            return
        }

        socket?.on(Socket.EVENT_DISCONNECT, SocketEventListener(this, 1))
    }

    /**
     * Synchronized because callers and retry coroutines can call this concurrently. Once the
     * manager is initialized, the callback runs at once without reconnecting.
     */
    @Synchronized
    override fun connect(callback: (socketManager: WebSocketManager) -> Unit) {
        if (isInitialized()) {
            callback(this)
            return
        }
        if (!userToken.isNotBlank()) {
            IllegalStateException("Instantiating socket is not possible due to null or empty user token!")
            return
        }
        pendingCallback = callback
        watcher?.cancel()
        watcher = CoroutineScope(ioDispatcher).launch { awaitInitialized() }
        try {
            notNull("Socket-> Connecting to $socketURL")
            socketOptions = IO.Options().apply {
                transports = WebSocketManager.transports
            }

            // off() drops the old socket's listeners, so closing it does not fire the disconnect
            // listener and start a second reconnect.
            socket?.off()
            socket?.close()
            socket = IO.socket(
                socketURL,
                socketOptions
            ).apply {
                on(Socket.EVENT_CONNECT, WebSocketInitCallback(this@WebSocketManager, callback))
                open()
            }
        } catch (e: Exception) {
            // The watcher sees this state and retries after one second.
            state = WebSocketState.FAILED_TO_INITIALIZE
        }
    }

    fun isReady(): Boolean {
        return state == WebSocketState.INITIALIZED && socket != null && socketOptions != null
    }

    fun isInitialized(): Boolean {
        return socket != null && socketOptions != null && state == WebSocketState.INITIALIZED
    }
    companion object {
        /**
         * With only "polling", the client uses HTTP long-polling and never upgrades to a WebSocket
         * transport.
         */
        val transports = arrayOf("polling")
    }
}
