/*
 * Gson model of a cancel-payment response with message and status strings.
 */
package app.payment.cancel

import com.google.gson.annotations.SerializedName

data class CancelPaymentResponseModel(
    @SerializedName("message") val message: String,
    @SerializedName("status") val status: String
)
