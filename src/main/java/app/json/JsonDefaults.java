/*
 * Singleton JsonFormat whose buffer field gets a new Buffer when the class loads.
 */
package app.json;

import app.collections.Buffer;

public final class JsonDefaults extends JsonFormat {
    public static final JsonDefaults INSTANCE;
    
    static {
        (INSTANCE = new JsonDefaults()).buffer = new Buffer();
    }
}
