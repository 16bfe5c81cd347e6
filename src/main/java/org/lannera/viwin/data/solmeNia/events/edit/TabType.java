/*
 * Three edit steps, each paired with a fixed index that matches its position, also exposed as a
 * shared list in declaration order.
 */
package org.lannera.viwin.data.solmeNia.events.edit;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TabType {
    STEP_ONE(0), STEP_TWO(1), STEP_THREE(2) ;
    public static final EnumEntries<TabType> ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The field is public and final, so callers get the same value reading it directly or through
     * getIndex.
     */
    public final int index;

    TabType(int i) {
        index = i;
    }

    public static EnumEntries<TabType> getEntries() {
        return ENTRIES;
    }

    public int getIndex() {
        return index;
    }
}
