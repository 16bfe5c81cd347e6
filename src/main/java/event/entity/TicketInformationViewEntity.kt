/*
 * Pairs a ticket with its event, status code and text, and uuid. isShowingToTheUser is true unless
 * the caller passes false.
 */
package event.entity

data class TicketInformationViewEntity(
    val createdAt: String,
    val eventInformationViewEntity: EventInformationViewEntity,
    val id: Int,
    val status: Int,
    val statusText: String,
    val uuid: String,
    val isShowingToTheUser: Boolean = true
)
