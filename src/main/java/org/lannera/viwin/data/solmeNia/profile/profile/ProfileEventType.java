/*
 * Profile-package copy of the social, group and paid event kinds; getEntries returns one list
 * built once from values().
 */
package org.lannera.viwin.data.solmeNia.profile.profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileEventType {
    SOCIAL,
    GROUP,
    PAID;

    public static final EnumEntries<ProfileEventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProfileEventType> getEntries() {
        return ENTRIES;
    }
}
