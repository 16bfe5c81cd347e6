/*
 * Holds a key made of five byte arrays tagged with a KeyKind. Each array goes through d_2.b when
 * the constructor stores it and again each time a getter returns it.
 */
package app.crypto;

import De.a_2;

import of.d_2;

public final class FivePartKeyBlob extends a_2 {
    public final byte[] keyA;
    public final byte[] keyB;
    public final byte[] keyC;
    public final byte[] keyD;
    public final byte[] keyE;

    public FivePartKeyBlob(KeyKind kind, byte[] keyA, byte[] keyB, byte[] keyC, byte[] keyD, byte[] keyE) {
        // Passes true to the base constructor, as FourPartKeyBlob does; the single-part and
        // two-part blobs pass false.
        super(true, kind);
        this.keyA = d_2.b(keyA);
        this.keyB = d_2.b(keyB);
        this.keyC = d_2.b(keyC);
        this.keyD = d_2.b(keyD);
        this.keyE = d_2.b(keyE);
    }

    /**
     * The fields are also public, so reading keyA directly skips the d_2.b call that this getter
     * makes.
     */
    public byte[] getKeyA() {
        return d_2.b(keyA);
    }

    public byte[] getKeyB() {
        return d_2.b(keyB);
    }

    public byte[] getKeyC() {
        return d_2.b(keyC);
    }

    public byte[] getKeyD() {
        return d_2.b(keyD);
    }

    public byte[] getKeyE() {
        return d_2.b(keyE);
    }
}
