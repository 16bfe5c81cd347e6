/*
 * Starts a first-page reload of the view model's notifications, then passes every value from its
 * errors flow through NotificationResult.of and NotificationResultHandler. The caller's callbacks
 * are handed on unchanged.
 */
package app.notifications

import android.content.Context
import app.continuation.ShowBannerAction
import app.navigation5.DialogInfo
import app.events.ui.InvokeAdapter
import app.notifications.model.NotificationResult
import kotlinx.coroutines.flow.collectLatest

internal suspend fun NotificationsViewModel.FetchNotificationsContinuation(onSuccess: (DialogInfo) -> Unit, context: Context, onError: (InvokeAdapter) -> Unit, onLoaded: (ShowBannerAction) -> Unit, onRetry: () -> Unit, onDone: (ShowBannerAction) -> Unit) {
    // reloadNotifications launches its own coroutine, so collection starts without waiting for the
    // reload.
    reloadNotifications()
    // collectLatest cancels an unfinished handler run when a newer value arrives, and this
    // function returns only when the errors flow completes.
    errors.collectLatest {
        NotificationResultHandler(
            result = NotificationResult.of(it),
            context = context,
            onSuccess = onSuccess,
            onError = onError,
            onLoaded = onLoaded,
            onRetry = onRetry,
            onDone = onDone
        )
    }
}
