/*
 * Holds a confirmed payment ticket for display, nesting the event's information and the ticket's
 * own detail entity.
 */
package solmeNia

/**
 * amount is a Long, while receiveAmount, serviceFeeAmount and gatewayFeeAmount are Doubles.
 */
data class ConfirmedPaymentTicketViewEntity(
    val id: Long,
    val eventId: Long,
    val userId: Long,
    val amount: Long,
    val status: String,
    val au: String,
    val uuid: String,
    val statusText: String,
    val createdAt: String,
    val receiveAmount: Double,
    val serviceFeeAmount: Double,
    val gatewayFeeAmount: Double,
    val eventInformationViewEntity: EventInformationViewEntity,
    val ticketDetailInformationViewEntity: ConfirmedPaymentTicketDetailInformationViewEntity
)
