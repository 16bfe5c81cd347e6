/*
 * Two ticket tabs, upcoming and past, with indices 0 and 1 that match declaration order; getIndex
 * and the public field return the same value.
 */
package org.lannera.viwin.data.solmeNia.events.ticket;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TicketTabType {
    UP_COMING(0), PAST(1);
    public static final EnumEntries<TicketTabType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public final int index ;
    TicketTabType(int i) {
       index = i ;
    }

    public static EnumEntries<TicketTabType> getEntries() {
        return ENTRIES;
    }

    public int getIndex() {
        return index;
    }
}
