package app.storage;

import app.prefs.PrefKey;

/**
 * These strings name the stored entries. Changing one no longer finds values saved under the old
 * name.
 */
public abstract class StorageKeys {
    public static final PrefKey UUID_KEY = new PrefKey("uuid");
    public static final PrefKey ID_KEY = new PrefKey("id");
    public static final PrefKey TOKEN_ID_KEY = new PrefKey("token_id");
    public static final PrefKey DEVICE_ID_KEY = new PrefKey("device_id");
    public static final PrefKey FIREBASE_TOKEN_KEY = new PrefKey("firebase_token");
}
