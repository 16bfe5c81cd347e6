/*
 * Holds one shared ByteString constant, decoded from a hex literal once during class
 * initialization.
 */
package compression;

import buffers.ByteString;
import encoding.ByteStrings;

public abstract class DeflateConstants {
    public static final ByteString SYNC_FLUSH_TRAILER;

    static {
        ByteString empty = ByteString.EMPTY;
        SYNC_FLUSH_TRAILER = ByteStrings.decodeHex("000000ffff");
    }
}
