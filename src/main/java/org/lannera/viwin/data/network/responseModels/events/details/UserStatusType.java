package org.lannera.viwin.data.network.responseModels.events.details;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import enums.a_2;
import enums.b_2;

public enum UserStatusType {
    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("pending")
    PENDING,

    @SerializedName("removed")
    REMOVED,

    /**
     * An explicit "none" value, distinct from a missing field, which Gson leaves null.
     */
    @SerializedName("none")
    NONE;

    public static final b_2 ENTRIES = EnumEntriesFactory.of(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
