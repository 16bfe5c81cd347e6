/*
 * Buffer that exposes a byte array and its length, and passes the signedness flag to its base
 * class.
 */
package app.buffer;

import app.array.UnsignedArrayBase;

public final class WriteBuffer extends UnsignedArrayBase {
    public byte[] data;
    public int length;

    public WriteBuffer(boolean unsigned) {
        super(unsigned);
    }
}
