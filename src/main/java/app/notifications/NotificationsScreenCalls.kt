package app.notifications

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.navigation5.DialogInfo
import app.notifications.model.NotificationsState
import kotlinx.coroutines.flow.StateFlow

/** Loads the next page whenever the list is scrolled to its end (see [ScreenEffectsCollector]). */
suspend fun NotificationsViewModel.collectScreenEffects(uiEffects: StateFlow<NotificationsState>, listState: LazyListState) =
    ScreenEffectsCollector(listState, object : State<NotificationsState> {
        override val value: NotificationsState get() = uiEffects.value
    }, this)

/**
 * Loads the first page and shows each error as a dialog: its confirm button runs the error's
 * action, its dismiss button leaves the screen.
 */
suspend fun NotificationsViewModel.handleScreenIntents(
    context: Context,
    openDialogScreen: (DialogInfo) -> Unit,
    dialogConfirmButtonAction: (() -> Unit) -> Unit,
    dialogDismissButtonAction: (() -> Unit) -> Unit,
    popBackStack: () -> Unit,
    showSnackBar: (String) -> Unit,
) = FetchNotificationsContinuation(
    openDialogScreen, context, { action -> dialogConfirmButtonAction { action() } },
    dialogDismissButtonAction, popBackStack, dialogDismissButtonAction,
)
