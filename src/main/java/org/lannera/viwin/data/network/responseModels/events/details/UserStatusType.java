/*
 * A user's status on an event as read from responses, mapped by Gson from accepted, pending,
 * removed or none. The value none is a constant of its own, and ENTRIES lists all four.
 */
package org.lannera.viwin.data.network.responseModels.events.details;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;

public enum UserStatusType {
    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("pending")
    PENDING,

    @SerializedName("removed")
    REMOVED,

    @SerializedName("none")
    NONE;

    public static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
