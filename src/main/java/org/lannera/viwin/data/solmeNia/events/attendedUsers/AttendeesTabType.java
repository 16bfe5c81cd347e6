/*
 * Names three attendee tabs, each carrying a fixed integer index, and exposes the constants as a
 * shared list in declaration order.
 */
package org.lannera.viwin.data.solmeNia.events.attendedUsers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AttendeesTabType {
    /**
     * Each index equals the constant's ordinal, so reordering constants without renumbering makes
     * the two differ.
     */
    MEMBERS(0), PENDING(1), CHECKED_IN(2);

    public static final EnumEntries<AttendeesTabType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public final int index;

    AttendeesTabType(int i) {
        index = i;
    }

    public static EnumEntries<AttendeesTabType> getEntries() {
        return ENTRIES;
    }

    public int getIndex() {
        return index;
    }
}
