/*
 * Six event kinds, including match, one-on-one and tailgate events; it shares its simple name with
 * events.all.EventType, so each import must name the intended package.
 */
package org.lannera.viwin.data.solmeNia.events.eventTypeInformation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventType {
    MATCH_EVENT, PUBLIC_EVENT, ONE_ON_ONE_EVENT, GROUP_EVENT, TAILGATE,PAID;

    public static final EnumEntries<EventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventType> getEntries() {
        return ENTRIES;
    }
}
