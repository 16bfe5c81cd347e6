/*
 * Payload built with false and the given ProfileFlags; it keeps the input bytes as KeyUtils.encode
 * transforms them at construction.
 */
package app.http;

import app.keys.KeyUtils;

import app.payload.Payload;

public final class EncodedBody extends Payload {
    public final byte[] encodedBytes;
    
    public EncodedBody(final ProfileFlags profileFlags, final byte[] array) {
        super(false, profileFlags);
        this.encodedBytes = KeyUtils.encode(array);
    }
}
