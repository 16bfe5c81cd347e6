/*
 * Holds two lookup tables that turn EventType and EventTimeState constants into small case numbers
 * for switch statements. Both tables are built once, when the class initializes. Each table is
 * indexed by ordinal and sized to its enum, so constants not listed keep the value 0.
 */
package app.events.details;

import org.lannera.viwin.data.solmeNia.events.details.EventTimeState;
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType;

public abstract class EventSwitchMap {
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$events$eventTypeInformation$EventType;
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$events$details$EventTimeState;

    static {
        int[] eventTypes = new int[EventType.values().length];
        // Each entry sits in its own try. A constant missing from the enum at run time throws
        // NoSuchFieldError, which skips only that entry and leaves the rest of the table filled.
        try {
            eventTypes[EventType.GROUP_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[EventType.PUBLIC_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[EventType.PAID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[EventType.TAILGATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[EventType.MATCH_EVENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[EventType.ONE_ON_ONE_EVENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$events$eventTypeInformation$EventType = eventTypes;
        // Case numbers run from 1 to 4 in the order the time states are listed here; for example,
        // IN_PROGRESS maps to 3.
        int[] timeStates = new int[EventTimeState.values().length];
        try {
            timeStates[EventTimeState.MORE_THAN_24_HOURS_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            timeStates[EventTimeState.LESS_THAN_24_HOURS_LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            timeStates[EventTimeState.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            timeStates[EventTimeState.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$events$details$EventTimeState = timeStates;
    }
}
