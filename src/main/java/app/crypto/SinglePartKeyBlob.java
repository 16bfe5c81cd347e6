/*
 * Holds one byte array tagged with a KeyKind, and passes false to the base constructor.
 */
package app.crypto;

import De.a_2;

import of.d_2;

public final class SinglePartKeyBlob extends a_2 {
    public final byte[] data;

    public SinglePartKeyBlob(KeyKind kind, byte[] data) {
        super(false, kind);
        this.data = d_2.b(data);
    }
}
