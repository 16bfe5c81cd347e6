/*
 * Buffer that exposes a byte array and its length, and passes the signedness flag to its base
 * class.
 */
package app.buffer;

import app.array.UnsignedArrayBase;

public final class ReadBuffer extends UnsignedArrayBase {
    public byte[] data;
    public int length;

    public ReadBuffer(boolean unsigned) {
        super(unsigned);
    }
}
