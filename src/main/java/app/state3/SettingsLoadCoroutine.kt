/*
 * Starts a settings refresh in its own coroutine, then collects UI events and mapped errors into
 * callbacks for dialogs, snackbars and dismissal. The collect call suspends while the merged flows
 * stay open, so invoke returns only when both complete or the caller is cancelled.
 */
package app.state3

import android.content.Context
import app.navigation5.Dialog
import app.selection.CallbackHolder
import app.snackbar.SnackBarMessage
import app.ui.screen2.ActionDispatcher
import app.ui.state4.ServerError
import app.ui.state4.ShowSelectionDialog
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlin.coroutines.EmptyCoroutineContext

class SettingsLoadCoroutine(
    private val viewModel: StateViewModel,
    private val onLoad: (Dialog?) -> Unit,
    private val context: Context,
    private val onUpdate: ((() -> Unit)?) -> Unit,
    private val onRefresh: (() -> Unit) -> Unit,
    private val onDismiss: () -> Unit,
    private val onEvent: (SnackBarMessage?) -> Unit
){
    suspend operator fun invoke(){
        // The refresh is launched, not awaited, so collection starts at once instead of after the
        // refresh finishes.
        viewModel.launchInContext(EmptyCoroutineContext) { RefreshAction(viewModel)() }

        // A failure comes on the errors flow and shows as a dialog whose button retries.
        merge(viewModel.events, viewModel.errors.map { error ->
            val retry = ActionDispatcher(-1, CallbackHolder().apply { callback = error.onTryAgain })
            // An error that carries a server message becomes a ServerError titled with that text;
            // otherwise its resource title and description are used.
            error.serverMessage?.let { ServerError(it, error.tryAgainButtonText, retry) }
                ?: ShowSelectionDialog(error.title, error.description, error.tryAgainButtonText, retry)
        }).collect(
            SettingsResultCollector(
                context = context,
                onClose = onDismiss,
                onMessage = onLoad,
                onAction = onUpdate,
                onEffect = onRefresh,
                onResult = onEvent
            )
        )
    }

}
