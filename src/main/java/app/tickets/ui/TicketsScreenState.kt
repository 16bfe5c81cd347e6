/*
 * Tickets screen state: search text, upcoming and past tickets (either may be null), refresh and
 * loading flags, and the selected tab.
 */
package app.tickets.ui

import event.entity.TicketsInformation
import org.lannera.viwin.data.solmeNia.events.ticket.TicketTabType

data class TicketsScreenState(
    val searchEditText: String,
    val isRefreshingModeEnable: Boolean = true,
    val upcomingTickets: TicketsInformation?,
    val pastTickets: TicketsInformation?,
    val isRefreshing: Boolean,
    val isInformationFetcherLoading: Boolean,
    val ticketTabType: TicketTabType
)
