/*
 * Three ticket states, accepted, cancelled and removed; unlike AttendedStatus, the middle value
 * here is CANCELLED rather than REJECTED.
 */
package org.lannera.viwin.data.solmeNia.events.details;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventTicketStatus {
    ACCEPTED,
    CANCELLED,
    REMOVED;

    public static final EnumEntries<EventTicketStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventTicketStatus> getEntries() {
        return ENTRIES;
    }
}
