/*
 * Gives the superclass the flag true with the variant, and stores d_2.b of the data.
 */
package app.payload;

import of.d_2;

public final class TaggedBytes extends De.a_2 {
    public final byte[] bytes;

    public TaggedBytes(PayloadVariant variant, byte[] data) {
        super(true, variant);
        this.bytes = d_2.b(data);
    }
}
