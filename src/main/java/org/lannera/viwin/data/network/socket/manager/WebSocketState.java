/*
 * Four states of the web socket manager's connection. No serialized names are given, and ENTRIES
 * lists the constants in declaration order.
 */
package org.lannera.viwin.data.network.socket.manager;

import app.core2.EnumEntriesFactory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntries;

public enum WebSocketState {
    NOT_INITIALIZED,
    INITIALIZED,
    DISCONNECTED_MANUALLY,
    FAILED_TO_INITIALIZE;

    public static final EnumEntries ENTRIES = EnumEntriesFactory.of(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
