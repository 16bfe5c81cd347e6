/*
 * Turns each UiState into visible feedback: an ErrorDialogData or ServerError opens a Dialog and
 * then registers confirm and dismiss callbacks, while a ShowSnackBar hands an AvatarState to
 * showSnackbar. CollectFlowCoroutine uses this as the handler for its merged event and error
 * flows. Any other UiState subtype is ignored. In both dialog branches, dismissing goes to
 * onDismiss.
 */
package app.actions

import android.content.Context
import app.dialogs.ErrorDialogData
import app.dialogs.ServerError
import app.dialogs.ShowSnackBar
import app.dialogs.UiState
import app.navigation5.Dialog
import app.avatar.AvatarState

// Shows a dialog or a snackbar for each event emitted by the view model
public class ResultMessageCoroutine(
    public val context: Context,
    public val onDismiss: () -> Unit,
    public val showDialog: (Dialog) -> Unit,
    public val setConfirmAction: (() -> Any?) -> Unit,
    public val setDismissAction: (() -> Any?) -> Unit,
    public val showSnackbar: (AvatarState) -> Unit,
) : suspend (UiState) -> Unit {

    override suspend fun invoke(state: UiState) {
        when (state) {
            is ErrorDialogData -> {
                // Title, description and button text are string resource ids, resolved through the
                // context before display.
                showDialog(
                    Dialog(
                        context.getString(state.title),
                        context.getString(state.description),
                        context.getString(state.tryAgainButtonText),
                        null
                    )
                )
                // The confirm and dismiss callbacks are set only after showDialog has been called.
                setConfirmAction(ActionLambda(state.dismissFunction, 1))
                setDismissAction(ActionLambda(onDismiss, 1))
            }
            is ServerError -> {
                // The server message is shown as given, with no description line; only the button
                // text is a resource id.
                showDialog(
                    Dialog(
                        state.serverMessage,
                        null,
                        context.getString(state.tryAgainButtonText),
                        null
                    )
                )
                setConfirmAction(ActionLambda(state.confirmFunction, 0))
                setDismissAction(ActionLambda(onDismiss, 0))
            }
            is ShowSnackBar -> {
                // The snackbar takes the state's text and message, and -1 for its other three
                // values.
                val snack = AvatarState(-1, state.text, state.message, -1, -1)
                showSnackbar(snack)
            }
        }
    }
}
