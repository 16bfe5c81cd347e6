package app.settings;

import E2.e_2;

/**
 * Each key string is the stored name. Renaming one means values saved under the old name are no
 * longer read.
 */
public abstract class PreferenceKeys {
    public static final e_2 pushNotificationOn = new e_2("push_notification_is_on");
    public static final e_2 chatNotificationOn = new e_2("chat_notification_is_on");
    public static final e_2 emailNotificationOn = new e_2("email_notification_is_on");
    public static final e_2 eventsNotificationOn = new e_2("events_notification_is_on");
    public static final e_2 profileActivityNotificationOn = new e_2("profile_activity_notification_is_on");
    public static final e_2 selectedCurrency = new e_2("selected_currency");
}
