/*
 * Immutable pair of an int code and a ByteString payload, stored without validation.
 */
package compression;

import buffers.ByteString;

public final class ZlibHeader {
    public final int code;
    public final ByteString data;

    public ZlibHeader(int code, ByteString data) {
        this.code = code;
        this.data = data;
    }
}
