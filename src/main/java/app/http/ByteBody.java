/*
 * Payload subclass that forwards both arguments to its superclass and adds a bytes field, which
 * the constructor leaves null.
 */
package app.http;

import app.payload.Payload;

public final class ByteBody extends Payload {
    public byte[] bytes;
    
    public ByteBody(final boolean b, final Object o) {
        super(b, o);
    }
}
