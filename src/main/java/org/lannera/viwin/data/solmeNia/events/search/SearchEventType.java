/*
 * Declares social, group and paid event kinds in the search package and exposes them through one
 * prebuilt immutable list.
 */
package org.lannera.viwin.data.solmeNia.events.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchEventType {
    SOCIAL,
    GROUP,
    PAID;

    public static final EnumEntries<SearchEventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SearchEventType> getEntries() {
        return ENTRIES;
    }
}
