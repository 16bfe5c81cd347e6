/*
 * Two map tabs, athletes at index 0 and events at index 1, so EVENTS.getIndex() returns 1,
 * matching its ordinal; entries are listed in that same order.
 */
package org.lannera.viwin.data.solmeNia.map.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapTabType {
    ATHLETES(0),
    EVENTS(1);

    public static final EnumEntries<MapTabType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public final int index;

    MapTabType(int i) {
        index = i;
    }

    public static EnumEntries<MapTabType> getEntries() {
        return ENTRIES;
    }

    public int getIndex() {
        return index;
    }
}
