/*
 * Plain string holder for payment credentials and identifiers, with no validation.
 */
package invoice

data class InvoiceDetailInformationViewEntity(
    val authorization: String,
    val secret: String,
    val publishableKey: String,
    val customerId: String,
    val ephemeralKey: String
)
