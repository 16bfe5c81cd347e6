/*
 * Turns one feedback state into screen effects. Error states become a dialog, a confirm handler
 * and an editor notification. A snackbar state becomes an AvatarState passed to the avatar
 * callback.
 */
package ui.certificate

import android.content.Context
import app.navigation5.Dialog
import app.events.ui.InvokeAdapter
import feedback.ErrorState
import feedback.FeedbackState
import feedback.ServerErrorState
import feedback.ShowSnackBar
import app.avatar.AvatarState

internal fun handleFeedbackEvent(
    state: FeedbackState,
    context: Context,
    dialogCallback: (Dialog) -> Unit,
    action: () -> Unit,
    eventSender: (InvokeAdapter) -> Unit,
    editorSender: (() -> Unit) -> Unit,
    avatarSender: (AvatarState) -> Unit
) {
    // ErrorState takes its title and description from string resources. ServerErrorState uses the
    // server message as the title and gives no description. Both register confirmFunction through
    // InvokeAdapter and then pass action, wrapped in a lambda, to editorSender. States of any
    // other type have no effect.
    when (state) {
        is ErrorState -> {
            // Send dialog to screen
            dialogCallback(Dialog(
                title = context.getString(state.title),
                description = context.getString(state.description),
                option1 = context.getString(state.tryAgainButtonText)
            ))
            // Set confirm button event
            eventSender(InvokeAdapter(state.confirmFunction))
            // Let editor know
            editorSender { action() }
        }

        is ServerErrorState -> {
            // Send dialog to screen
            dialogCallback(Dialog(
                title = state.serverMessage,
                option1 = context.getString(state.tryAgainButtonText),
            ))
            // Set try again button event
            eventSender(InvokeAdapter(state.confirmFunction))
            // Let editor know
            editorSender { action() }
        }

        is ShowSnackBar -> {
            // The -1 values fill the first, fourth and fifth positions, and only the state's text
            // and message are carried over.
            val snackbar = AvatarState(-1, state.text, state.message, -1, -1)
            avatarSender(snackbar)
        }
    }
}
