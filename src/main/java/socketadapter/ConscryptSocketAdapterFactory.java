/*
 * Accepts a socket only when the Conscrypt platform flag is set and Conscrypt identifies the
 * socket as its own, and createAdapter ignores the socket.
 */
package socketadapter;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import settings.ui.ConscryptPlatform;

/**
 * Adapter factory for the conscrypt library.
 */
public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {

    @Override
    public boolean isSupported(final SSLSocket sslSocket) {
        return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public SocketAdapter createAdapter(final SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
