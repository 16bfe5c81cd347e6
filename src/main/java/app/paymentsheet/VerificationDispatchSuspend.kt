/*
 * Coroutine body that collects the view model's verification flow with a
 * VerificationFlowCollector, suspending until that flow completes or is cancelled.
 */
package app.paymentsheet

import collectors.VerificationFlowCollector
import kotlinx.coroutines.CoroutineScope

class VerificationDispatchSuspend(
    private val viewModel: PaymentSheetViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.verificationFlow.collect(VerificationFlowCollector(9, viewModel))
    }
}
