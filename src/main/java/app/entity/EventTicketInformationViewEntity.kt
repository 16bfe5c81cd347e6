/*
 * One event ticket, holding its numeric status, the matching EventTicketStatus and its uuid.
 */
package app.entity

import org.lannera.viwin.data.solmeNia.events.details.EventTicketStatus

data class EventTicketInformationViewEntity(
    val createdAt: String,
    val id: Int,
    val status: Int,
    val statusText: EventTicketStatus,
    val uuid: String
)
