/*
 * Four BrivoLorType constants, gym, store, personal business and business, exposed through an
 * immutable list in declaration order.
 */
package org.lannera.viwin.data.solmeNia.professionalExperiences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BrivoLorType {
    GYM, STORE, PERSONAL_BUSINESS, BUSINESS;

    public static final EnumEntries<BrivoLorType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BrivoLorType> getEntries() {
        return ENTRIES;
    }
}
