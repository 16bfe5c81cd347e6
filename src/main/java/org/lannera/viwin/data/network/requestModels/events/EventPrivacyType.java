/*
 * Event privacy setting, mapped by Gson to the strings public and private. ENTRIES holds both
 * constants and is built once from values() when the class loads.
 */
package org.lannera.viwin.data.network.requestModels.events;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;

public enum EventPrivacyType {

    @SerializedName("public")
    PUBLIC,

    @SerializedName("private")
    PRIVATE;

    public static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
