/*
 * Wraps two payment API calls so that each returns a Result rather than throwing. Both build
 * params from the client secret and send its value and key with the raw params, the customer
 * options and the shared type list.
 */
package app.payment2

import app.network.PaymentApi
import app.parcelable.PaymentMethod
import app.parcelable.PaymentMethodParams
import app.parcelable.SetupIntentData
import app.parcelable.SetupIntentParams
import app.request.RequestOptions

class PaymentMethodRepository(
    private val api: PaymentApi,
) {
    suspend fun createPaymentMethod(customerId: String, rawParams: String, clientSecret: String, type: String): Result<PaymentMethod> {
        return runCatching {
            val params = PaymentMethodParams(clientSecret)
            // getOrThrow rethrows an API failure, so runCatching hands it back as the failure
            // Result.
            api.createPaymentMethod(params.value, params.key, rawParams, RequestOptions(customerId, 4, type), paymentMethodTypes).getOrThrow()
        }
    }

    suspend fun confirmPaymentMethod(customerId: String, rawParams: String, clientSecret: String, type: String): Result<SetupIntentData> {
        return runCatching {
            val params = SetupIntentParams(clientSecret)
            api.confirmPaymentMethod(params.value, params.key, rawParams, RequestOptions(customerId, 4, type), paymentMethodTypes).getOrThrow()
        }
    }

    companion object {
        val paymentMethodTypes = listOf("payment_method")
    }
}
