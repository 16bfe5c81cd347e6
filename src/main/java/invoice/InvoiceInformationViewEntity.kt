/*
 * View data for one invoice. The amount is a whole Long, while the received, service and gateway
 * amounts are nullable Doubles.
 */
package invoice

data class InvoiceInformationViewEntity(
    val id: Long,
    val eventId: Long,
    val userId: Long,
    val au: String,
    val status: String,
    val uuid: String,
    val amount: Long,
    val statusText: String,
    val receiveAmount: Double?,
    val serviceFeeAmount: Double?,
    val gatewayFeeAmount: Double?,
    val createdAt: String
)
