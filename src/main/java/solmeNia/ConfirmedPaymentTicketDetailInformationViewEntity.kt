/*
 * Holds the per-ticket details nested inside a confirmed payment ticket view entity.
 */
package solmeNia

data class ConfirmedPaymentTicketDetailInformationViewEntity(
    val id: Long,
    val status: String,
    val uuid: String,
    val statusText: String,
    val createdAt: String
)
