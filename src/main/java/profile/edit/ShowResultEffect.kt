/*
 * Turns each DialogState event into UI callbacks. For each handled event it builds a Dialog and
 * passes it to onError. Both error kinds then send onNavigate a UiEvent carrying the event's
 * confirm action, tagged with action 21 or 22. A success event shows a fixed password-changed
 * dialog built from string resources and then calls onRetry instead of sending a UiEvent.
 */
package profile.edit
import org.lannera.viwin.R

import android.content.Context
import app.account.DialogState
import app.account.ProfileErrorEvent
import app.account.ProfileSuccessEvent
import app.account.ServerError
import app.navigation5.Dialog
import app.profile2.UiEvent

class ShowResultEffect(
    private val context: Context,
    private val onRetry: () -> Unit,
    private val onError: (Dialog) -> Unit,
    private val onNavigate: (UiEvent) -> Unit,
    private val onSuccess: (UiEvent) -> Unit
) {

    suspend operator fun invoke(result: DialogState) {
        // Any DialogState subtype other than these three produces no callback at all.
        when (result) {
            is ProfileErrorEvent -> {
                val title = context.getString(result.titleResId)
                val message = context.getString(result.messageResId)
                val button = context.getString(result.buttonResId)
                onError(
                    Dialog(
                        title = title,
                        message = message,
                        primaryText = button
                    ))
                // Sent after the dialog and carrying the action to run on confirm; action 21
                // separates this case from the server-error case, which uses 22.
                onNavigate(
                    UiEvent(
                        action = 21,
                        function = result.confirmAction
                    ))
            }

            is ServerError -> {
                // The server message becomes the dialog title with no body text, and only the
                // button label is looked up as a resource.
                val button = context.getString(result.tryAgainButtonText)
                onError(
                    Dialog(
                        title = result.serverMessage,
                        message = null,
                        primaryText = button
                    ))
                onNavigate(
                    UiEvent(
                        action = 22,
                        function = result.confirmFunction
                    ))
            }

            is ProfileSuccessEvent -> {
                val title = context.getString(R.string.password_changed)
                val message = context.getString(R.string.password_changed_message)
                val button = context.getString(R.string.ok)

                onError(
                    Dialog(
                        title = title,
                        message = message,
                        primaryText = button
                    ))

                // A success sends no UiEvent; onRetry runs right after the dialog is handed over.
                onRetry()
            }
        }
    }
}
