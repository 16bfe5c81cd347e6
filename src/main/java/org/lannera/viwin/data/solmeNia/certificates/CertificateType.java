/*
 * Lists three certificate kinds, sport, educational and personal, and exposes them through a
 * read-only list kept in declaration order.
 */
package org.lannera.viwin.data.solmeNia.certificates;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CertificateType {
    SPORT, EDUCATIONAL, PERSONAL;

    public static final EnumEntries<CertificateType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CertificateType> getEntries() {
        return ENTRIES;
    }
}
