package app.ticket

import org.lannera.viwin.data.solmeNia.events.ticket.TicketEventType

/** The ticket event type's ordinal to the ticket card's label and icon branch: SOCIAL 1, GROUP 2, PAID 3. */
object TicketEventTypeMappings {
    @JvmField
    val `$SwitchMap$org$fitness$viwin$data$solmeNia$events$ticket$TicketEventType`: IntArray = IntArray(TicketEventType.values().size).also {
        it[TicketEventType.SOCIAL.ordinal] = 1
        it[TicketEventType.GROUP.ordinal] = 2
        it[TicketEventType.PAID.ordinal] = 3
    }
}
