/*
 * Socket.IO listener that a WebSocketManager attaches to its socket. With index 0 it parses the
 * first argument as a SocketMessage and forwards it to the manager's events flow. With any other
 * index it treats the call as a disconnect and asks the manager to reconnect after one second.
 */
package app.socket

import app.socket.model.SocketMessage
import app.ui3.notNull
import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.lannera.viwin.data.network.socket.manager.WebSocketState

/** Handles incoming messages (index 0) and disconnects (any other index). */
class SocketEventListener(
    val manager: WebSocketManager,
    val eventIndex: Int,
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        when (eventIndex) {
            0 -> {
                if (args.isNotEmpty()) {
                    notNull("Socket-> ${args.getOrNull(0)?.toString()}")
                    val jsonResponse = args.getOrNull(0)?.toString()

                    if (jsonResponse != null) {
                        val socketEvent = manager.gson.fromJson(jsonResponse, SocketMessage::class.java)
                        // UNDISPATCHED starts emit on the socket's thread before call returns.
                        // Because events has no replay or buffer, emit waits for subscribers, and
                        // a message that arrives with no collector is dropped.
                        CoroutineScope(manager.ioDispatcher).launch(start = CoroutineStart.UNDISPATCHED) {
                            manager.events.emit(socketEvent)
                        }
                    }

                }
            }

            else -> {
                CoroutineScope(manager.ioDispatcher).launch {
                    // A manual disconnect ends here, so only unexpected drops trigger the delayed
                    // reconnect, which passes a no-op callback.
                    if (manager.state == WebSocketState.DISCONNECTED_MANUALLY) return@launch
                    notNull("Socket-> Disconnected with this reason: ${args.getOrNull(0)}")
                    delay(1000)
                    manager.connect { Unit }
                }
            }
        }
    }
}
