/*
 * Maps capacity tiers to string values, from "0" for NON up to "250", with UNLIMITED carrying
 * "-1"; unlike its siblings, the entries list is private and reached only through getEntries.
 */
package org.lannera.viwin.data.solmeNia.events.eventCapacity;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EventCapacityType {
    NON("0"),
    UP_TO_25_TICKETS("25"),
    UP_TO_100_TICKETS("100"),
    UP_TO_250_TICKETS("250"),
    UNLIMITED("-1");

    private static final EnumEntries<EventCapacityType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String capacity;

    EventCapacityType(String s) {
        capacity = s;
    }

    public static EnumEntries<EventCapacityType> getEntries() {
        return $ENTRIES;
    }

    public String getCapacity() {
        return capacity;
    }
}
