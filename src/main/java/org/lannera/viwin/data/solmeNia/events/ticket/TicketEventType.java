/*
 * Ticket-side copy of the social, group and paid kinds; its constants form a separate type, so
 * they never equal another enum's values.
 */
package org.lannera.viwin.data.solmeNia.events.ticket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketEventType {
    SOCIAL,
    GROUP,
    PAID;

    public static final EnumEntries<TicketEventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TicketEventType> getEntries() {
        return ENTRIES;
    }
}
