/*
 * Five notification setting kinds, push, email, chat, event and profile activity, returned in that
 * order as one read-only list built when the class loads.
 */
package org.lannera.viwin.data.solmeNia.settings.notificationSettings;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationSettingType {
    PUSH_NOTIFICATION, EMAIL_NOTIFICATION, CHAT_NOTIFICATION, EVENT_NOTIFICATION, PROFILE_ACTIVITY_NOTIFICATION;

    public static final EnumEntries<NotificationSettingType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<NotificationSettingType> getEntries() {
        return ENTRIES;
    }
}
