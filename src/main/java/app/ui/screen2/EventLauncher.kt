/*
 * Starts the view model's flag coroutine, then feeds each of its events to an EventCollector built
 * from the supplied callbacks.
 */
package app.ui.screen2

import android.content.Context
import app.navigation5.Dialog
import app.avatar.AvatarState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collectLatest

class EventLauncher(
    private val viewModel: SettingsViewModel,
    private val onSuccess: (Dialog) -> Unit,
    private val context: Context,
    private val onNavigate: (() -> Unit) -> Unit,
    private val onShowMessage: (() -> Unit) -> Unit,
    private val onEvent: (AvatarState) -> Unit,
    private val onClose: () -> Unit
) {

    internal suspend operator fun invoke() {

        // This runs first because collectLatest below suspends until the events flow completes.
        viewModel.launchInContext(
            EmptyCoroutineContext,
            { viewModel.toggleFlagCoroutine() }
        )

        // Each new event cancels a handler still running. The names change across this call:
        // onEvent becomes onToast, onSuccess becomes onEvent, and onShowMessage becomes onDismiss.
        viewModel.events.collectLatest(
            EventCollector(
                context = context,
                onToast = onEvent,
                onClose = onClose,
                onEvent = onSuccess,
                onNavigate = onNavigate,
                onDismiss = onShowMessage
            )
        )
    }
}
