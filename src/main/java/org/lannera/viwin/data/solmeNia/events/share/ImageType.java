/*
 * Two image formats, story and post, each tagged with an index equal to its ordinal, 0 and 1, plus
 * a cached list of both.
 */
package org.lannera.viwin.data.solmeNia.events.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageType {
    STORY(0), POST(1) ;

    public static final EnumEntries<ImageType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public final int index;

    ImageType(int i) {
        index = i;
    }

    public static EnumEntries<ImageType> getEntries() {
        return ENTRIES;
    }

    public int getIndex() {
        return index;
    }
}
