/*
 * Five user statuses, accepted, pending, owner, removed and not registered, also returned together
 * as one immutable list by getEntries.
 */
package org.lannera.viwin.data.solmeNia.events.details;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UserStatusType {
    ACCEPTED,
    PENDING,
    OWNER,
    REMOVED,
    NOT_REGISTERED;

    public static final EnumEntries<UserStatusType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UserStatusType> getEntries() {
        return ENTRIES;
    }
}
