/*
 * Social, group and paid kinds for map events, kept as their own type with a shared list of
 * constants built at class load.
 */
package org.lannera.viwin.data.solmeNia.map.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapEventType {
    SOCIAL,
    GROUP,
    PAID;

    public static final EnumEntries<MapEventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MapEventType> getEntries() {
        return ENTRIES;
    }
}
