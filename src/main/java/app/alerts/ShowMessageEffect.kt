/*
 * Turns one UI event into calls on the screen's callbacks. Error states become a dialog with a
 * try-again button and register confirm and dismiss actions. Snackbar states become a HobbiesState
 * passed to onResult.
 */
package app.alerts

import android.content.Context
import app.navigation5.Dialog
import app.hobbies.state.ErrorState
import app.hobbies.state.ServerErrorState
import app.hobbies.state.SnackBarState
import app.hobbies.state.UiState
import snackbar.HobbiesState
import app.ui3.isMeaningful

class ShowMessageEffect(
    private val onSnackbar: (Dialog) -> Unit,
    private val context: Context,
    private val onAction: (() -> Unit) -> Unit,
    private val onComplete: (() -> Unit) -> Unit,
    private val action: () -> Unit,
    private val onResult: (HobbiesState) -> Unit
) {
    suspend operator fun invoke(v: UiState) {
        when (v) {
            is ErrorState -> v.run {
                // The title and button text come from string resources. The message is used when
                // isMeaningful accepts it, and the description resource is used otherwise.
                onSnackbar
                    .invoke(
                        Dialog(
                            title = context.getString(this.title),
                            message = if (message.isMeaningful()) requireNotNull(message) else context.getString(description),
                            confirmText = context.getString(tryAgainButtonText),
                            onConfirm = null,
                        )
                    )
                // The confirm action is handed over as a lambda, not run here. The dismiss action
                // is registered only when the state asks to pop the back stack.
                onAction { confirmFunction() }
                if (v.shouldPopBackStackOnDismiss) {
                    onComplete { action() }
                }
            }

            is ServerErrorState -> v.run {
                    // A server error uses the server message as the title, has no body, and always
                    // registers the dismiss action.
                    onSnackbar
                        .invoke(
                            Dialog(
                                title = serverMessage,
                                message = null,
                                confirmText = context.getString(tryAgainButtonText),
                                onConfirm = null,
                            )
                        )
                    onAction { confirmFunction() }
                    onComplete { action() }
                }

            is SnackBarState -> v.run {
                    // All three integer slots get -1. Any other UiState type falls through without
                    // effect.
                    HobbiesState(
                        -1,
                        text,
                        message,
                        -1,
                        -1,
                    ).let(onResult)
                }
        }
    }
}
