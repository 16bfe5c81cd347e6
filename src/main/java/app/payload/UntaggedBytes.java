/*
 * Gives the superclass the flag false with the variant, and stores d_2.b of the data.
 */
package app.payload;

import of.d_2;

public final class UntaggedBytes extends De.a_2 {
    public final byte[] bytes;

    public UntaggedBytes(PayloadVariant variant, byte[] data) {
        super(false, variant);
        this.bytes = d_2.b(data);
    }
}
