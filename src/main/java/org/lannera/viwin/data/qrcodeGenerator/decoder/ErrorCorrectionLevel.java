package org.lannera.viwin.data.qrcodeGenerator.decoder;

/**
 * bits does not follow declaration order, so ordinal() is not the encoded value.
 */
public enum ErrorCorrectionLevel {
    L(0x1),
    M(0x0),
    Q(0x3),
    H(0x2);

    /**
     * Indexed by bits: M=0, L=1, H=2, Q=3.
     */
    public static final ErrorCorrectionLevel[] LEVELS_BY_BITS = {
            M, L, H, Q
    };

    public final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    /**
     * @param bits int containing the two bits encoding a QR Code's error correction level
     * @return ErrorCorrectionLevel representing the encoded error correction level
     */
    public static ErrorCorrectionLevel forBits(int bits) {
        // Only 0 to 3 are accepted; for example, forBits(2) returns H.
        if (bits < 0 || bits >= LEVELS_BY_BITS.length) {
            throw new IllegalArgumentException();
        }
        return LEVELS_BY_BITS[bits];
    }

    public int getBits() {
        return this.bits;
    }
}
