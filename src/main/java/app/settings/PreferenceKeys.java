/*
 * Names DataStore preference keys for five notification settings and the selected currency. Stored
 * values are found by these strings, so changing one leaves values saved under the old name
 * unread.
 */
package app.settings;

import androidx.datastore.preferences.core.Preferences.Key;

public abstract class PreferenceKeys {
    public static final Key pushNotificationOn = new Key("push_notification_is_on");
    public static final Key chatNotificationOn = new Key("chat_notification_is_on");
    public static final Key emailNotificationOn = new Key("email_notification_is_on");
    public static final Key eventsNotificationOn = new Key("events_notification_is_on");
    public static final Key profileActivityNotificationOn = new Key("profile_activity_notification_is_on");
    public static final Key selectedCurrency = new Key("selected_currency");
}
