/*
 * Turns each UI event into calls on the screen's callbacks. Dialog events build a Dialog and hand
 * over a confirm action and the close callback, and snackbar events are wrapped in a
 * SnackBarMessage. Any other event is ignored.
 */
package app.state3

import android.content.Context
import app.navigation5.Dialog
import app.snackbar.SnackBarMessage
import app.ui.state4.ServerError
import app.ui.state4.ShowSelectionDialog as ShowDialogEvent
import app.ui.state4.ShowSnackBar
import app.ui.state4.UiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsResultCollector(
    private val context: Context,
    private val onClose: () -> Unit,
    private val onMessage: (event: Dialog) -> Unit,
    private val onAction: (action: (() -> Unit)?) -> Unit,
    private val onEffect: (action: () -> Unit) -> Unit,
    private val onResult: (event: SnackBarMessage) -> Unit,
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) = when (value) {
        is ShowDialogEvent -> {
            // Title, confirmation and description are resource ids resolved through the context.
            // ServerError below uses the server text directly and sets no description.
            onMessage(
                Dialog(
                    title = context.getString(value.titleRes),
                    confirmation = context.getString(value.confirmRes),
                    description = context.getString(value.descriptionRes)
                )
            )
            onAction { value.confirmAction() }
            // onEffect receives the close callback itself rather than calling it.
            onEffect(onClose)
        }

        is ServerError -> {
            onMessage(
                Dialog(
                    title = value.serverMessage,
                    confirmation = context.getString(value.tryAgainButtonText),
                )
            )
            onAction { value.confirmFunction() }
            onEffect(onClose)
        }

        is ShowSnackBar -> {
            onResult(SnackBarMessage(-1, value.text, value.message, -1, -1))
        }

        else -> Unit
    }

}
