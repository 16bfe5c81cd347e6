package org.lannera.viwin.data.network.requestModels.events;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import enums.a_2;
import enums.b_2;

/**
 * Gson reads and writes the SerializedName strings, so renaming a constant leaves the JSON
 * unchanged.
 */
public enum EventPrivacyType {

    @SerializedName("public")
    PUBLIC,

    @SerializedName("private")
    PRIVATE;

    public static final b_2 ENTRIES = EnumEntriesFactory.of(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
