/*
 * Same shape as FivePartKeyBlob, but with four byte arrays and tagged with an AlgorithmId instead
 * of a KeyKind. Every array goes through d_2.b when it is stored and on each getter call.
 */
package app.crypto;

import De.a_2;

import of.d_2;

public final class FourPartKeyBlob extends a_2 {
    public final byte[] keyA;
    public final byte[] keyB;
    public final byte[] keyC;
    public final byte[] keyD;

    public FourPartKeyBlob(AlgorithmId algorithm, byte[] keyA, byte[] keyB, byte[] keyC, byte[] keyD) {
        super(true, algorithm);
        this.keyA = d_2.b(keyA);
        this.keyB = d_2.b(keyB);
        this.keyC = d_2.b(keyC);
        this.keyD = d_2.b(keyD);
    }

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
}
