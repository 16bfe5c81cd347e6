package app.invites

import android.content.Context
import app.avatar.AvatarState
import app.dialog.ErrorDialog
import app.dialog.ErrorMessageDialog
import app.navigation5.Dialog
import app.ui.card.ConfirmAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import app.dialog.InviteResultEvent

class InviteStartAction(
    private val viewModel: InviteViewModel,
    private val onDialog: (Dialog) -> Unit,
    private val context: Context,
    private val onNavigationEffect: (() -> Unit) -> Unit,
    private val onEffect: (() -> Unit) -> Unit,
    private val dismissDialog: () -> Unit,
    private val onSuccess: (avatar: AvatarState) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The load runs in its own launched coroutine, so collection below starts without waiting
        // for it to finish.
        viewModel.setLoading(false)
        val onEvent = EventEffectCollector(
            context = context,
            onDialog = onDialog,
            onNavigationEffect = onNavigationEffect,
            onEffect = onEffect,
            dismissDialog = dismissDialog,
            onSuccess = onSuccess
        )
        // collectLatest cancels a handler call still running when a newer event arrives. This call
        // returns only when events completes. A failed load or unblock comes on the errors flow and
        // shows as the same dialog.
        merge(viewModel.events.filterIsInstance<InviteResultEvent>(), viewModel.errors.map { error ->
            error.serverMessage?.let { ErrorMessageDialog(it, error.tryAgainButtonText, false, ConfirmAction(error.onTryAgain)) }
                ?: ErrorDialog(error.title, error.description, error.tryAgainButtonText, ConfirmAction(error.onTryAgain))
        }).collectLatest(onEvent)
    }
}
