/*
 * Names four time states for an event, declared from more than 24 hours left to finished, so enum
 * comparisons, which use ordinals, follow that sequence.
 */
package org.lannera.viwin.data.solmeNia.events.details;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventTimeState {
    MORE_THAN_24_HOURS_LEFT,
    LESS_THAN_24_HOURS_LEFT,
    IN_PROGRESS,
    FINISHED;

    public static final EnumEntries<EventTimeState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventTimeState> getEntries() {
        return ENTRIES;
    }
}
