package org.lannera.viwin.data.network.requestModels.events;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import enums.a_2;
import enums.b_2;

/**
 * Constant names differ from the wire values; for example, PUBLIC_EVENT is sent and read as
 * "social".
 */
public enum EventType {

    @SerializedName("match")
    MATCH_EVENT,

    @SerializedName("social")
    PUBLIC_EVENT,

    @SerializedName("oneOnOne")
    ONE_ON_ONE_EVENT,

    @SerializedName("group")
    GROUP_EVENT,

    @SerializedName("tailgate")
    TAILGATE,

    @SerializedName("paid")
    PAID;

    public static final b_2 ENTRIES = EnumEntriesFactory.of(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
