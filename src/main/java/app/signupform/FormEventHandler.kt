/*
 * Maps each UI event from the view model to calls on the injected sinks. Dialog events send a
 * Dialog to messageSink and a ConfirmAction carrying the event's confirm function to toastSink.
 * The two error dialogs also send a CallbackAction wrapping stateUpdater to navigationSink.
 * Snackbar and success events send a SnackbarMessage to errorSink instead. String ids are resolved
 * through the Context when each event is handled.
 */
package app.signupform

import android.content.Context
import app.ui.card.ConfirmAction
import app.certificate.details.AuthOk
import app.errors3.DeleteCertificateDialog
import app.errors3.ErrorDialog
import app.errors3.ServerError
import app.errors3.ShowSnackBar
import app.errors3.UiEvent
import app.navigation5.Dialog
import app.events.actions.CallbackAction
import app.avatar.AvatarState as SnackbarMessage

/**
 * Turns the view model's UI events into dialogs, callbacks and snackbar messages.
 */
class FormEventHandler(
    private val context: Context,
    private val stateUpdater: () -> Unit,
    private val messageSink: (Any?) -> Unit,
    private val toastSink: (Any?) -> Unit,
    private val navigationSink: (Any?) -> Unit,
    private val errorSink: (Any?) -> Unit
) {
    /**
     * Events of any other type, including null, match no branch and are ignored.
     */
    fun handle(event: Any?) {
        when (event) {
            is ErrorDialog -> {
                messageSink(
                    Dialog(
                        title = context.getString(event.title),
                        description = context.getString(event.description),
                        confirmButtonText = context.getString(event.tryAgainButtonText),
                        dismissButtonText = null
                    )
                )
                // The integer tags differ per event type: 4 and 6 here, 2 and 5 for ServerError,
                // and 3 for deletion.
                toastSink(ConfirmAction(4, event.confirmFunction))
                navigationSink(CallbackAction(stateUpdater, 6))
            }

            is ServerError -> {
                // The server's message is shown verbatim as the title, with no description.
                messageSink(
                    Dialog(
                        title = event.serverMessage,
                        description = null,
                        confirmButtonText = context.getString(event.tryAgainButtonText),
                        dismissButtonText = null
                    )
                )
                toastSink(ConfirmAction(2, event.confirmFunction))
                navigationSink(CallbackAction(stateUpdater, 5))
            }

            is DeleteCertificateDialog -> {
                // Uses fixed string ids and is the only dialog with a dismiss button; it sends no
                // CallbackAction.
                messageSink(
                    Dialog(
                        title = context.getString(2131951809),
                        description = context.getString(2131951810),
                        confirmButtonText = context.getString(2131951808),
                        dismissButtonText = context.getString(2131951724)
                    )
                )
                toastSink(ConfirmAction(3, event.confirmFunction))
            }

            is ShowSnackBar -> {
                errorSink(SnackbarMessage(-1, event.text, event.message, -1, -1))
            }

            is AuthOk -> {
                // A fixed message is queued first, and then stateUpdater is called directly rather
                // than being wrapped in a CallbackAction.
                errorSink(SnackbarMessage(-1, 2131951733))
                stateUpdater()
            }
        }
    }
}
