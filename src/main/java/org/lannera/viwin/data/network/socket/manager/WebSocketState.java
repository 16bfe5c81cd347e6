package org.lannera.viwin.data.network.socket.manager;

import app.core2.EnumEntriesFactory;

import enums.a_2;
import enums.b_2;

/**
 * Reordering constants changes their ordinals and the order of ENTRIES.
 */
public enum WebSocketState {
    NOT_INITIALIZED,
    INITIALIZED,
    DISCONNECTED_MANUALLY,
    FAILED_TO_INITIALIZE;

    public static final b_2 ENTRIES = EnumEntriesFactory.of(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
