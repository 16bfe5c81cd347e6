/*
 * Turns UI events into callbacks: dialog and server error events build a Dialog from string
 * resources or the server message and pass it on with navigate and action handlers, while Done
 * calls onDone directly.
 */
package app.event.edit

import android.content.Context
import app.actions.ActionLambda
import action.ActionFunction
import app.navigation5.Dialog
import app.ui.event.Done
import app.ui.event.ServerError
import app.ui.event.ShowDialog
import app.ui.event.UiEvent

internal class UiEventCollector(
    private val context: Context,
    private val onDone: ActionFunction,
    private val onMessage: (Dialog) -> Unit,
    private val onNavigate: (ActionFunction) -> Unit,
    private val onAction: (ActionFunction) -> Unit
) {
    /**
     * A when expression yielding Unit; any other event type is ignored.
     */
    suspend fun emit(event: UiEvent): Unit = when (event) {
        is ShowDialog -> {
            val dialog = Dialog(
                context.getString(event.titleRes),
                context.getString(event.descriptionRes),
                context.getString(event.confirmButtonRes),
                null
            )
            onMessage(dialog)
            // The dialog is handed over first, then the confirm lambda goes to onNavigate and a
            // lambda calling onDone to onAction.
            onNavigate { event.confirmFunction()}
            onAction { onDone() }
        }

        is ServerError -> {
            // The server's message is shown as is, without a description
            val dialog = Dialog(
                event.serverMessage,
                null,
                context.getString(event.tryAgainButtonText),
                null
            )
            onMessage(dialog)
            onNavigate { event.confirmFunction() }
            onAction { onDone() }
        }

        is Done -> onDone()
        else -> Unit
    }
}
