/*
 * Five DataStore Preferences keys created once at class load with the names uuid, id, token_id,
 * device_id and firebase_token. Because they are static constants, every user shares the same Key
 * objects.
 */
package app.storage;

import androidx.datastore.preferences.core.Preferences.Key;

public abstract class StorageKeys {
    public static final Key UUID_KEY = new Key("uuid");
    public static final Key ID_KEY = new Key("id");
    public static final Key TOKEN_ID_KEY = new Key("token_id");
    public static final Key DEVICE_ID_KEY = new Key("device_id");
    public static final Key FIREBASE_TOKEN_KEY = new Key("firebase_token");
}
