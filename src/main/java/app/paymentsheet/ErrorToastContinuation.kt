/*
 * Runs as a coroutine block that acts only when the given state has didSendNewCode set: it then
 * shows a short toast from a string resource and clears that flag through viewModel.stateFlow;
 * otherwise it does nothing.
 */
package app.paymentsheet

import D0.f0_2
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ErrorToastContinuation(
    private val context: Context,
    private val viewModel: PaymentSheetViewModel,
    private val stateFlow: f0_2<VerificationViewState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (stateFlow.value.didSendNewCode) {
            Toast.makeText(context, 2131952734, Toast.LENGTH_SHORT).show()
            viewModel.stateFlow.update {
                it.copy(didSendNewCode = false)
            }
        }
    }
}
