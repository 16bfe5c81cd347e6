/*
 * Holds a settable static SocketAdapter, initially null, plus a fixed DEFAULT adapter.
 */
package ixderio;

import socketadapter.SocketAdapter;

public abstract class SuspendFunctions {

    public static SocketAdapter socketAdapter = null;

    public static final SocketAdapter DEFAULT = new SocketAdapter(null, null, null);
}
