/*
 * Ticket status of an event as read from responses, mapped by Gson from accepted, cancelled or
 * removed. ENTRIES holds the three constants and is built once from values().
 */
package org.lannera.viwin.data.network.responseModels.events.details;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;

public enum EventTicketStatus {
    @SerializedName("accepted")
    ACCEPTED,

    @SerializedName("cancelled")
    CANCELLED,

    @SerializedName("removed")
    REMOVED;

    public static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
