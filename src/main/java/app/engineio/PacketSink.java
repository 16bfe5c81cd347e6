/*
 * Receives each encoded frame from PacketCodec.encode: a String for text packets and a byte array
 * for binary ones.
 */
package app.engineio;

import java.io.Serializable;

public interface PacketSink {
    void accept(Serializable key);
}
