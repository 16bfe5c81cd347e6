/*
 * Coroutine body that ignores its scope and asks the view model's repository to collect a code.
 */
package app.paymentsheet

import kotlinx.coroutines.CoroutineScope

class VerificationCollectSuspend(private val viewModel: PaymentSheetViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository.collectCode()
    }
}
