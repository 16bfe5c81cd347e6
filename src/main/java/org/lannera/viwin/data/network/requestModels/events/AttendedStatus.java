package org.lannera.viwin.data.network.requestModels.events;

import app.core.AppException;

import app.core2.EnumEntriesFactory;

import com.google.gson.annotations.SerializedName;

import enums.a_2;
import enums.b_2;

public enum AttendedStatus {

    @SerializedName("accepted")
    ACCEPTED_STATUS,

    @SerializedName("rejected")
    REJECTED_STATUS,

    @SerializedName("removed")
    REMOVED_STATUS;

    /**
     * These strings must match the SerializedName values so toString and JSON agree.
     */
    @Override
    public String toString() {
        return switch (this) {
            case ACCEPTED_STATUS -> "accepted";
            case REJECTED_STATUS -> "rejected";
            case REMOVED_STATUS -> "removed";
            // Only reachable if a constant is added without a case here.
            default -> throw new AppException(0);
        };
    }

    /**
     * Built once from values(), so it follows declaration order.
     */
    public static final b_2 ENTRIES = EnumEntriesFactory.of(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
