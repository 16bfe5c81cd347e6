/*
 * Starts the payment load, then merges the view model's events with its errors, turning each error
 * into a server-message state when it carries one and a resource-based error state otherwise. Each
 * resulting state is routed to a callback: both error kinds open a dialog and register confirm and
 * retry actions, while snack-bar states go to onClose.
 */
package app.payment.ui

import android.content.Context
import app.errors2.ErrorState
import app.errors2.ServerErrorState
import app.errors2.SnackBarState
import app.avatar.AvatarState
import app.navigation5.Dialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

suspend fun InitPaymentEffect(
    viewModel: PaymentViewModel,
    onMessage: (Dialog) -> Unit,
    context: Context,
    onResult: (() -> Unit) -> Unit,
    onSuccess: (() -> Unit) -> Unit,
    onStart: () -> Unit,
    onClose: (AvatarState) -> Unit,
) {
    // Passing false still gives a refresh if currencies are already in the store, because
    // loadPayment checks that itself.
    viewModel.loadPayment(false)
    // A failed load comes on the view model's errors flow and shows as the same dialog.
    merge(viewModel.events, viewModel.errors.map { error ->
        error.serverMessage?.let { ServerErrorState(it, error.tryAgainButtonText, error.onTryAgain, error.onConfirm) }
            ?: ErrorState(error.title, error.description, error.tryAgainButtonText, error.onTryAgain, error.onConfirm)
    }).collectLatest { event ->
        when (event) {
            is ErrorState -> {
                // Title, description and button text are string resource ids resolved through the
                // context.
                onMessage(
                    Dialog(
                        context.getString(event.title),
                        context.getString(event.description),
                        context.getString(event.tryAgainButtonText),
                        null,
                    ),
                )
                // onResult receives the error's confirm action and onSuccess a retry that calls
                // onStart.
                onResult { event.confirmFunction() }
                onSuccess { onStart() }
            }

            is ServerErrorState -> {
                // The server message is shown as given with no description; only the button text
                // comes from resources.
                onMessage(
                    Dialog(
                        event.serverMessage,
                        null,
                        context.getString(event.tryAgainButtonText),
                        null,
                    ),
                )
                onResult { event.confirmFunction() }
                onSuccess { onStart() }
            }

            is SnackBarState -> {
                onClose(AvatarState(-1, event.text, event.message, -1, -1))
            }
        }
    }
}
