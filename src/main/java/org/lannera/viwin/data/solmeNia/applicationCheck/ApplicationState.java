/*
 * Defines four application states, from everything OK through suggested and forced updates to a
 * maintenance break, plus one constant list of them built once from values().
 */
package org.lannera.viwin.data.solmeNia.applicationCheck;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApplicationState {
    EVERYTHING_IS_OK,
    SUGGEST_UPDATE_TO_NEW_VERSION,
    FORCE_UPDATE_TO_NEW_VERSION,
    MAINTENANCE_BREAK;

    public static final EnumEntries<ApplicationState> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ApplicationState> getEntries() {
        return ENTRIES;
    }
}
