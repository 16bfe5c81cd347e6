/*
 * Classifies events as social, group or paid, the same three names that several sibling enums in
 * other packages also declare.
 */
package org.lannera.viwin.data.solmeNia.events.all;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventType {
    SOCIAL,
    GROUP,
    PAID;

    public static final EnumEntries<EventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventType> getEntries() {
        return ENTRIES;
    }
}
