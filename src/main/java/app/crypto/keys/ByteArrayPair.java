package app.crypto.keys;

/**
 * Simple container for two byte arrays.
 */
public final class ByteArrayPair {
    public final byte[] first;
    public final byte[] second;

    /**
     * Arrays are kept by reference, not copied; later caller changes show through.
     */
    public ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
