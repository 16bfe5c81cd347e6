package socketadapter;

import javax.net.ssl.SSLSocket;

/**
 * Checks if a given socket can be created within this factory.
 */
public interface SocketAdapterFactory {

    /**
     * Checks if this socket adapter can be created on the specified socket
     *
     * @param sslSocket specified socket
     * @return true if socket adapter can be created on this socket
     */
    boolean isSupported(final SSLSocket sslSocket);

    /**
     * Creates a SocketAdapter for the specified {@link SSLSocket}
     *
     * @param sslSocket specified socket
     * @return returns the created socket adapter
     */
    SocketAdapter createAdapter(final SSLSocket sslSocket) throws NoSuchMethodException;
}
