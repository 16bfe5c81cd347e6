/*
 * Coroutine body that requests a new code through the repository and then writes the outcome into
 * the view state.
 */
package app.paymentsheet

import core.ErrorMessageMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class VerificationResultSuspend(
    private val viewModel: PaymentSheetViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // A failure yields a mapped errorMessage and didSendNewCode false. Success clears
        // errorMessage and sets didSendNewCode true. isSendingNewCode is reset in both cases.
        val exception = viewModel.repository.sendCode().exceptionOrNull()
        viewModel.viewStateFlow.update {
            it.copy(
                errorMessage = exception?.let { error -> ErrorMessageMapper.from(error) },
                isSendingNewCode = false,
                didSendNewCode = exception == null,
            )
        }
    }
}
