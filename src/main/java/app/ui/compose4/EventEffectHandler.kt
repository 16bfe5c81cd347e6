/*
 * Builds the suspend callback that turns each BaseUiEvent into UI actions through the caller's
 * callbacks. Error dialogs resolve their resource ids through the Context. They get a confirm
 * action that carries the event's confirmFunction and a dismiss action that calls onBack. The
 * delete prompt gets only a confirm action, and snackbar events forward their message. A finished
 * delete shows a snackbar and then leaves. A type that matches no branch does nothing.
 */
package app.ui.compose4

import android.content.Context
import app.experience.model.BaseUiEvent
import app.experience.model.BrivoLorDeletedEvent
import app.experience.model.ShowDeleteBrivoLorDialogEvent
import app.experience.model.ShowErrorDialog
import app.experience.model.ShowServerErrorDialog
import app.experience.model.ShowSnackbar
import app.ui.card.ConfirmAction
import app.events.actions.CallbackAction as DismissAction
import app.navigation5.Dialog as DialogState
import app.avatar.AvatarState as SnackbarMessage

/** Turns events of the details screen into dialogs, snackbars and navigation. */
internal fun EventEffectHandler(
    context: Context,
    onBack: () -> Unit,
    onShowDialog: (DialogState) -> Unit,
    onConfirmAction: (ConfirmAction) -> Unit,
    onDismissAction: (DismissAction) -> Unit,
    onShowSnackbar: (SnackbarMessage) -> Unit
): suspend (BaseUiEvent) -> Unit = { event ->
    when (event) {
        is ShowErrorDialog -> {
            // The fourth slot is left null here, while the delete prompt fills it with a string.
            onShowDialog(
                DialogState(
                    context.getString(event.title),
                    context.getString(event.description),
                    context.getString(event.tryAgainButtonText),
                    null
                )
            )
            onConfirmAction(ConfirmAction(12, event.confirmFunction))
            // Dismissing an error dialog leaves the screen through onBack instead of staying on a
            // screen that failed.
            onDismissAction(DismissAction(onBack, 10))
        }
        is ShowServerErrorDialog -> {
            // The server's message is already text, so it is used as the title directly and the
            // description is left null.
            onShowDialog(
                DialogState(
                    event.serverMessage,
                    null,
                    context.getString(event.tryAgainButtonText),
                    null
                )
            )
            onConfirmAction(ConfirmAction(13, event.confirmFunction))
            onDismissAction(DismissAction(onBack, 11))
        }
        is ShowDeleteBrivoLorDialogEvent -> {
            // The delete prompt uses fixed string resources and fills all four dialog slots.
            onShowDialog(
                DialogState(
                    context.getString(2131951814),
                    context.getString(2131951815),
                    context.getString(2131951808),
                    context.getString(2131951724)
                )
            )
            // Only a confirm action is registered here, and confirming runs event.onDelete.
            onConfirmAction(ConfirmAction(11, event.onDelete))
        }
        is ShowSnackbar -> {
            // Passes both messageRes and the raw message through unchanged.
            onShowSnackbar(SnackbarMessage(-1, event.messageRes, event.message, -1, -1))
        }
        is BrivoLorDeletedEvent -> {
            // The snackbar is requested before onBack. This is the only branch that navigates
            // without the user pressing anything.
            onShowSnackbar(SnackbarMessage(messageRes = 2131952209))
            onBack()
        }
    }
}
