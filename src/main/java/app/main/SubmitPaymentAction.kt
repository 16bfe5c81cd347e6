/*
 * A suspend action that checks the customer and subscription id pair through the view model's
 * payment repository. It sets the loading flag first and clears it whichever way the check ends.
 * On success it emits a subscribed snackbar. On failure it passes the error to showError, with
 * handlers that emit a snackbar.
 */
package app.main

import app.snackbar.SnackBarMessage
import kotlinx.coroutines.CoroutineScope
import org.lannera.viwin.R

class SubmitPaymentAction(
    private val viewModel: PaymentViewModel,
    private val customerId: String,
    private val subscriptionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This holds the flow, not a snapshot, so each copy below starts from the value current at
        // that moment.
        val state = viewModel.state
        viewModel.update(
            state.value.copy(
                isLoading = true
            )
        )
        viewModel.paymentRepository.checkPair(customerId, subscriptionId).onFailure {
            viewModel.update(
                state.value.copy(
                    isLoading = false
                )
            )
            // On failure the banner shows the error, as the server's own message where it sent one.
            viewModel.showError(
                it,
                true,
                { _, description, _ -> viewModel.emit(SnackBarMessage(text = description)) },
                { message, _ -> viewModel.emit(SnackBarMessage(message = message)) }
            )

        }.onSuccess {
            viewModel.update(
                state.value.copy(
                    isLoading = false
                )
            )
            viewModel.emit(
                SnackBarMessage(
                    text = R.string.subscribed
                )
            )
        }
    }
}
