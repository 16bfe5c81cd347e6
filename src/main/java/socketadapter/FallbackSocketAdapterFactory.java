/*
 * isSupported answers false for every socket, and createAdapter builds a FallbackSocketAdapter
 * without looking at the socket.
 */
package socketadapter;

import javax.net.ssl.SSLSocket;

import settings.ui.FallbackPlatform;

public final class FallbackSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public boolean isSupported(final SSLSocket sslSocket) {
        boolean platformSupported = FallbackPlatform.isSupported;
        return false;
    }

    @Override
    public SocketAdapter createAdapter(final SSLSocket sslSocket) {
        return new FallbackSocketAdapter();
    }
}
