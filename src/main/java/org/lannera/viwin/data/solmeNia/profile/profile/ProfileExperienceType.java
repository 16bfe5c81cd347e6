/*
 * Four profile experience kinds; converting to or from BrivoLorType by name with valueOf succeeds
 * for the first three and throws IllegalArgumentException for the fourth.
 */
package org.lannera.viwin.data.solmeNia.profile.profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileExperienceType {
    /**
     * Fourth constant is GENERAL_EXPERIENCE, not BUSINESS as in BrivoLorType.
     */
    GYM, STORE, PERSONAL_BUSINESS, GENERAL_EXPERIENCE;

    public static final EnumEntries<ProfileExperienceType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProfileExperienceType> getEntries() {
        return ENTRIES;
    }
}
