package app.events.ui

import org.lannera.viwin.data.solmeNia.events.all.EventType

/** The event type's ordinal to the event row's label and icon branch: SOCIAL 1, GROUP 2, PAID 3. */
object EventListSwitchMaps {
    @JvmField
    val `$SwitchMap$org$fitness$viwin$data$solmeNia$events$all$EventType`: IntArray = IntArray(EventType.values().size).also {
        it[EventType.SOCIAL.ordinal] = 1
        it[EventType.GROUP.ordinal] = 2
        it[EventType.PAID.ordinal] = 3
    }
}
