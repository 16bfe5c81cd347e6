/*
 * Pairs summary and detail view data for one created invoice.
 */
package invoice

data class CreateInvoiceViewEntity(
    val paymentInformation: InvoiceInformationViewEntity,
    val paymentDetailInformation: InvoiceDetailInformationViewEntity,
)
