/*
 * Two attend response states, accepted and pending, also exposed as a cached read-only list in
 * declaration order.
 */
package org.lannera.viwin.data.solmeNia.events.attend;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttendResponseType {
    ACCEPTED, PENDING;

    public static final EnumEntries<AttendResponseType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AttendResponseType> getEntries() {
        return ENTRIES;
    }
}
