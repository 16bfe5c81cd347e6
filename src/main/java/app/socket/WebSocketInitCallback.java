package app.socket;

import app.events2.ListenerDelegate;

import app.events4.EventCallback;

import kotlin.jvm.functions.Function1;

import org.lannera.viwin.data.network.socket.manager.WebSocketState;

public final class WebSocketInitCallback implements EventCallback {
    public final WebSocketManager session;
    public final Function1 initializer;

    public WebSocketInitCallback(WebSocketManager manager, Function1 initializer) {
        this.session = manager;
        this.initializer = initializer;
    }

    @Override
    public void call(Object[] array) {
        // The state is set before initializer runs, so the initializer already sees INITIALIZED.
        session.state = WebSocketState.INITIALIZED;
        initializer.invoke(session);
        // The message listener is added only if the session still reports initialized after the
        // initializer and has a socket.
        if (session.isInitialized()) {
            ListenerDelegate eventSource = session.socket;
            if (eventSource != null) {
                eventSource.addListener("new_message", new SocketEventListener(session, 0));
            }
        }
    }
}
