package app.socket;

import io.socket.client.Socket;

import io.socket.emitter.Emitter;

import kotlin.jvm.functions.Function1;

import org.lannera.viwin.data.network.socket.manager.WebSocketState;

public final class WebSocketInitCallback implements Emitter.Listener {
    public final WebSocketManager session;
    public final Function1 initializer;

    public WebSocketInitCallback(WebSocketManager manager, Function1 initializer) {
        this.session = manager;
        this.initializer = initializer;
    }

    @Override
    public void call(Object[] array) {
        // The state is set before initializer runs, so the initializer already sees INITIALIZED.
        session.setState(WebSocketState.INITIALIZED);
        initializer.invoke(session);
        // The message listener is added only if the session still reports initialized after the
        // initializer and has a socket. This runs again on each reconnect, so the listener of the
        // connection before is taken off first: each message is handed on once.
        if (session.isInitialized()) {
            Socket eventSource = session.getSocket();
            if (eventSource != null) {
                eventSource.off("new_message");
                eventSource.on("new_message", new SocketEventListener(session, 0));
            }
        }
    }
}
