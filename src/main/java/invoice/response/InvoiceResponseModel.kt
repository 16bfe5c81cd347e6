/*
 * Gson models of the invoice answer: the top-level status, the invoice record and the payment
 * details that InvoiceMapper copies into view entities.
 */
package invoice.response

import com.google.gson.annotations.SerializedName

/**
 * Every field here is non-null in Kotlin, but Gson fills them reflectively, so a missing key can
 * still leave a null behind.
 */
data class InvoiceResponseModel(
    @SerializedName("status")
    val status: String,
    @SerializedName("invoice")
    val invoice: InvoiceInformationResponseModel,
    @SerializedName("payment")
    val payment: InvoicePaymentResponseModel
)

/**
 * Only the receive, service-fee and gateway-fee amounts are nullable Doubles; amount is a non-null
 * Long.
 */
data class InvoiceInformationResponseModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("event_id")
    val eventId: Long,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("authorization")
    val authorization: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("amount")
    val amount: Long,
    @SerializedName("status_text")
    val statusText: String,
    @SerializedName("receive_amount")
    val receiveAmount: Double?,
    @SerializedName("service_fee_amount")
    val serviceFeeAmount: Double?,
    @SerializedName("gateway_fee_amount")
    val gatewayFeeAmount: Double?,
    @SerializedName("created_at")
    val createdAt: String
)

/** What Stripe's payment sheet needs: the payment intent's client secret and the customer's ephemeral key. */
data class InvoicePaymentResponseModel(
    @SerializedName("authorization")
    val authorization: String,
    @SerializedName("payment_intent_client_secret")
    val secret: String,
    @SerializedName("publishable_key")
    val publishableKey: String,
    @SerializedName("customer_id")
    val customerId: String,
    @SerializedName("ephemeral_key")
    val ephemeralKey: String
)
