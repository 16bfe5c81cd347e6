/*
 * Immutable holder of two byte array references. The arrays are stored as passed and stay mutable.
 */
package org.lannera.viwin.data.qrcodeGenerator.encoder;

public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
