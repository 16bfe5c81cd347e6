package app.actions

import android.content.Context
import app.navigation5.Dialog
import app.avatar.AvatarState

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
        // Every event from viewModel.events goes to the same handler.
        Ed.m_2.i(viewModel.events, handler)
    }
}
