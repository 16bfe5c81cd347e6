/*
 * Runs as a coroutine block that acts only when the given state has requestFocus set: it calls b()
 * on focusOwner, and on dialogHandle when that is not null, then clears requestFocus through
 * viewModel.stateFlow.
 */
package app.paymentsheet

import D0.f0_2
import U0.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.graphics.layer.J0_2

class LoadingResetContinuation(
    private val focusOwner: o_2,
    private val dialogHandle: J0_2?,
    private val viewModel: PaymentSheetViewModel,
    private val stateFlow: f0_2<VerificationViewState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (stateFlow.value.requestFocus) {
            focusOwner.b()
            dialogHandle?.b()
            viewModel.stateFlow.update {
                it.copy(requestFocus = false)
            }
        }
    }
}
