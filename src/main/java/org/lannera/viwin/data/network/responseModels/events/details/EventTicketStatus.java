package org.lannera.viwin.data.network.responseModels.events.details;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import enums.a_2;
import enums.b_2;

/**
 * Gson maps JSON strings to these constants; an unrecognized string deserializes to null.
 */
public enum EventTicketStatus {
    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("cancelled")
    CANCELLED,

    @SerializedName("removed")
    REMOVED;

    public static final b_2 ENTRIES = EnumEntriesFactory.of(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
