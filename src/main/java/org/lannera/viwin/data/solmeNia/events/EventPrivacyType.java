/*
 * Marks an event as public or private; getEntries hands back the same prebuilt list of both
 * constants on every call.
 */
package org.lannera.viwin.data.solmeNia.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventPrivacyType {
    PUBLIC,
    PRIVATE;

    public static final EnumEntries<EventPrivacyType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventPrivacyType> getEntries() {
        return ENTRIES;
    }
}
