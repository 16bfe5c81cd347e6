/*
 * Builds, once at class load, three int tables that turn an enum constant's ordinal into a small
 * case number, so switches over AttendedStatus, EventPrivacyType and EventType branch on fixed
 * numbers rather than raw ordinals. Each table is sized to its enum's value count at run time and
 * filled one constant at a time.
 */
package events;

import org.lannera.viwin.data.solmeNia.events.AttendedStatus;
import org.lannera.viwin.data.solmeNia.events.EventPrivacyType;
import org.lannera.viwin.data.solmeNia.events.eventTypeInformation.EventType;

/* Ordinal-to-case tables used by switch statements over these enums. */
public abstract class EventSwitchMaps {
    /**
     * Indexed by AttendedStatus ordinal: ACCEPTED gives 1, REMOVED 2, REJECTED 3, and any other
     * constant 0.
     */
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$events$AttendedStatus;
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$events$EventPrivacyType;
    public static final int[] $SwitchMap$org$fitness$viwin$data$solmeNia$events$eventTypeInformation$EventType;

    static {
        int[] attendedStatusMap = new int[AttendedStatus.values().length];
        // Each assignment sits in its own try, so a constant missing from the enum at run time
        // throws NoSuchFieldError for that entry alone; its slot stays 0 and the remaining entries
        // are still filled.
        try {
            attendedStatusMap[AttendedStatus.ACCEPTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            attendedStatusMap[AttendedStatus.REMOVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            attendedStatusMap[AttendedStatus.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$events$AttendedStatus = attendedStatusMap;
        int[] privacyTypeMap = new int[EventPrivacyType.values().length];
        try {
            privacyTypeMap[EventPrivacyType.PUBLIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            privacyTypeMap[EventPrivacyType.PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$events$EventPrivacyType = privacyTypeMap;
        // Six cases here; for example PAID maps to 6 whatever its ordinal is, while an EventType
        // constant not listed keeps 0.
        int[] eventTypeMap = new int[EventType.values().length];
        try {
            eventTypeMap[EventType.GROUP_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypeMap[EventType.ONE_ON_ONE_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypeMap[EventType.MATCH_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypeMap[EventType.PUBLIC_EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypeMap[EventType.TAILGATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypeMap[EventType.PAID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$org$fitness$viwin$data$solmeNia$events$eventTypeInformation$EventType = eventTypeMap;
    }
}
