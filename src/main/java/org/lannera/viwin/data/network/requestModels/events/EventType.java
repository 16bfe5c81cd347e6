/*
 * Event kinds with their Gson wire names. ENTRIES exposes all six constants in declaration order.
 */
package org.lannera.viwin.data.network.requestModels.events;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;

public enum EventType {

    @SerializedName("match")
    MATCH_EVENT,

    /**
     * The wire name is social, not public, so JSON carrying social maps to this constant.
     */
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

    public static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
