/*
 * Matches sockets whose class name v_2.s checks against a Conscrypt package prefix, and adapts
 * them by finding the OpenSSLSocketImpl class in their hierarchy.
 */
package socketadapter;

import javax.net.ssl.SSLSocket;

import yd.v_2;

public final class ReflectionConscryptPlatform implements SocketAdapterFactory {

    @Override
    public boolean isSupported(final SSLSocket sslSocket) {
        return v_2.s(sslSocket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        Class<?> actualClass = sslSocket.getClass();

        // Walks up the superclasses by simple name, and reaching the top of the hierarchy without
        // a match raises AssertionError.
        while (!actualClass.getSimpleName().equals("OpenSSLSocketImpl")) {
            actualClass = actualClass.getSuperclass();
            if (actualClass == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + sslSocket.getClass());
            }
        }

        return new OpenSslSocketAdapter(actualClass);
    }
}
