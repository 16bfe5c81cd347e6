/*
 * Ten settings items, ending with STRIPE_CONNECT and CURRENCY after LOGOUT; getEntries returns
 * them in exactly this declaration order.
 */
package org.lannera.viwin.data.solmeNia.settings.homeScreen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingItemType {
    PROFILE, NOTIFICATIONS, INTEGRATIONS, ABOUT, BLOCKED_USERS, CHANGE_PASSWORD, CLOSE_ACCOUNT, LOGOUT, STRIPE_CONNECT,CURRENCY;

    public static final EnumEntries<SettingItemType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SettingItemType> getEntries() {
        return ENTRIES;
    }
}
