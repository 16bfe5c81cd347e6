/*
 * Holds a packet's type name and its payload; both fields are final, and the payload may be null.
 */
package app.engineio;

public final class Packet {
    public final String type;
    public final Object data;

    public Packet(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
