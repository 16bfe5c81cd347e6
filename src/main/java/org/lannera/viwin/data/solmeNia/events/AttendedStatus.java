/*
 * Defines three attendance outcomes, accepted, rejected and removed, with the constants also held
 * in one shared list in declaration order.
 */
package org.lannera.viwin.data.solmeNia.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttendedStatus {
    ACCEPTED,
    REJECTED,
    REMOVED;

    public static final EnumEntries<AttendedStatus> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AttendedStatus> getEntries() {
        return ENTRIES;
    }
}
