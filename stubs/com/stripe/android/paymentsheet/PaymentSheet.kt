/*
 * Stand-in for Stripe's payment sheet (com.stripe.android.paymentsheet: PaymentSheet,
 * PaymentSheetResult, PaymentSheetResultCallback, rememberPaymentSheet). Billing here never takes
 * money: a presented sheet reports Canceled (unpaid) unless a test's own call to
 * PaymentSheetStandIn.setNextResult chose another result. It remembers what was presented so a
 * test can read it.
 */
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

sealed class PaymentSheetResult {
    object Completed : PaymentSheetResult()

    object Canceled : PaymentSheetResult()

    class Failed(val error: Throwable) : PaymentSheetResult()
}

fun interface PaymentSheetResultCallback {
    fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult)
}

class PaymentSheet(private val callback: PaymentSheetResultCallback) {

    data class Configuration @JvmOverloads constructor(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null
    )

    data class CustomerConfiguration(
        val id: String,
        val ephemeralKeySecret: String
    )

    @JvmOverloads
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        PaymentSheetStandIn.lastPresented = PaymentSheetStandIn.Presentation(paymentIntentClientSecret, configuration)
        val result = PaymentSheetStandIn.takeNextResult()
        Handler(Looper.getMainLooper()).post { callback.onPaymentSheetResult(result) }
    }
}

@Composable
fun rememberPaymentSheet(paymentResultCallback: PaymentSheetResultCallback): PaymentSheet {
    val currentCallback = rememberUpdatedState(paymentResultCallback)
    return remember {
        PaymentSheet { result -> currentCallback.value.onPaymentSheetResult(result) }
    }
}

/** What a test may see and set: the last presented payment and the result of the next one. */
object PaymentSheetStandIn {
    data class Presentation(val paymentIntentClientSecret: String, val configuration: PaymentSheet.Configuration?)

    @Volatile
    var lastPresented: Presentation? = null

    @Volatile
    private var nextResult: PaymentSheetResult? = null

    /** Sets the result of the next presented sheet only; later ones report Canceled again. */
    fun setNextResult(result: PaymentSheetResult) {
        nextResult = result
    }

    internal fun takeNextResult(): PaymentSheetResult {
        val result = nextResult ?: PaymentSheetResult.Canceled
        nextResult = null
        return result
    }
}
