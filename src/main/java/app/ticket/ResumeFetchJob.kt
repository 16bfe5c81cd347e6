/*
 * Starts a non-forced refresh on the view model, then collects its events merged with its errors,
 * which are first mapped to error states. Errors with a server message become ServerErrorState and
 * the rest become ErrorState. Either kind opens a dialog through onFetchStart and hands two
 * wrapped callbacks to onFetchError and onFetchSuccess. A SnackBarState is turned into an
 * AvatarState for onComplete.
 */
package app.ticket

import android.content.Context
import app.certificate.editor.CertificateEditorAction
import app.events.ui.InvokeAdapter
import app.navigation5.Dialog
import app.avatar.AvatarState
import app.tickets.ui.ErrorState
import app.tickets.ui.ServerErrorState
import app.tickets.ui.SnackBarState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class ResumeFetchJob(
    private val viewModel: TicketViewModel,
    private val onFetchStart: (Dialog) -> Unit,
    private val context: Context,
    private val onFetchError: (InvokeAdapter) -> Unit,
    private val onFetchSuccess: (CertificateEditorAction) -> Unit,
    private val onRetry: () -> Unit,
    private val onComplete: (AvatarState) -> Unit,
) {
    suspend operator fun invoke() {
        // Passing false makes this a full load unless both ticket lists are already in the state,
        // in which case the view model treats it as a refresh.
        viewModel.refresh(false)
        // A failure without a server message comes on the errors flow and shows as the same dialog.
        merge(viewModel.events, viewModel.errors.map { error ->
            error.serverMessage?.let { ServerErrorState(it, error.tryAgainButtonText, confirmFunction = error.onTryAgain, dismissFunction = error.onConfirm) }
                ?: ErrorState(error.title, error.description, error.tryAgainButtonText, confirmFunction = error.onTryAgain, dismissFunction = error.onConfirm)
        }).collectLatest { message ->
            when (message) {
                is ErrorState -> {
                    // ErrorState carries string resource ids, so each text is resolved through the
                    // context.
                    val title = context.getString(message.title)
                    val description = context.getString(message.description)
                    val tryAgain = context.getString(message.tryAgainButtonText)
                    onFetchStart(Dialog(title, description, tryAgain, null))
                    onFetchError(InvokeAdapter(message.confirmFunction, 11))
                    onFetchSuccess(CertificateEditorAction(onRetry, 2))
                }

                is ServerErrorState -> {
                    // The server message is already text, so only the button label is resolved as
                    // a resource.
                    val serverMessage = message.serverMessage
                    val tryAgain = context.getString(message.tryAgainButtonText)
                    // The dialog has no description in this branch, because the server message
                    // serves as its title.
                    onFetchStart(Dialog(serverMessage, null, tryAgain, null))
                    onFetchError(InvokeAdapter(message.confirmFunction, 10))
                    onFetchSuccess(CertificateEditorAction(onRetry, 1))
                }

                is SnackBarState -> {
                    val text = message.text
                    val body = message.message
                    // The text is null when the view model sends a snack bar after a failed
                    // refresh, so only the message is reliably set.
                    val avatar = AvatarState(-1, text, body, -1, -1)
                    onComplete(avatar)
                }
            }
        }
    }
}
