/*
 * Profile-side certificate kinds with the same three names as CertificateType but a distinct type,
 * so values must be mapped by name between them.
 */
package org.lannera.viwin.data.solmeNia.profile.profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileCertificateType {
    SPORT, EDUCATIONAL, PERSONAL;

    public static final EnumEntries<ProfileCertificateType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProfileCertificateType> getEntries() {
        return ENTRIES;
    }
}
