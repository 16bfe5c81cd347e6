/*
 * Attendance statuses whose Gson names are accepted, rejected and removed. toString returns the
 * same strings, so a status sent as text matches its serialized JSON form.
 */
package org.lannera.viwin.data.network.requestModels.events;

import app.core.AppException;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;

public enum AttendedStatus {

    @SerializedName("accepted")
    ACCEPTED_STATUS,

    @SerializedName("rejected")
    REJECTED_STATUS,

    @SerializedName("removed")
    REMOVED_STATUS;

    @Override
    public String toString() {
        return switch (this) {
            case ACCEPTED_STATUS -> "accepted";
            case REJECTED_STATUS -> "rejected";
            case REMOVED_STATUS -> "removed";
            // Reached only if a constant is added without its own case above.
            default -> throw new AppException(0);
        };
    }

    public static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
