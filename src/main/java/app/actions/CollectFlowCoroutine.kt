package app.actions

import Ak.ReceiverCallFunction0
import android.content.Context
import app.dialogs.ErrorDialogData
import app.dialogs.ServerError
import app.navigation5.Dialog
import app.avatar.AvatarState
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

// Clears the loading flag, then handles the events of the view model
public class CollectFlowCoroutine(
    public val viewModel: SearchViewModel,
    public val showDialog: (Dialog) -> Unit,
    public val context: Context,
    public val setConfirmAction: (() -> Any?) -> Unit,
    public val setDismissAction: (() -> Any?) -> Unit,
    public val onDismiss: () -> Unit,
    public val showSnackbar: (AvatarState) -> Unit,
) : suspend (Bd.C_2) -> Unit {

    override suspend fun invoke(scope: Bd.C_2) {
        // Loading is cleared before any event is handled, so it is already off when the first
        // dialog or snackbar appears.
        viewModel.setLoading(false)
        val handler = ResultMessageCoroutine(
            context, onDismiss, showDialog, setConfirmAction, setDismissAction, showSnackbar
        )
        // Every event from viewModel.events goes to the same handler, and so does each failure on
        // its errors flow, as the same dialog.
        Ed.m_2.i(merge(viewModel.events, viewModel.errors.map { error ->
            error.serverMessage?.let { ServerError(it, error.tryAgainButtonText, confirmFunction = error.onTryAgain, dismissFunction = error.onConfirm) }
                ?: ErrorDialogData(error.title, error.description, error.tryAgainButtonText, ReceiverCallFunction0(error.onTryAgain), ReceiverCallFunction0(error.onConfirm))
        }), handler)
    }
}
