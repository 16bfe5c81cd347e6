/*
 * Turns a NotificationResult into calls to three of the given callbacks. onSuccess gets a
 * DialogInfo of plain strings, onError gets the result's confirm function wrapped in
 * InvokeAdapter, and onLoaded gets onRetry wrapped in ShowBannerAction. Success and Failure differ
 * in the dialog text and in the numbers passed with each wrapper.
 */
package app.notifications

import android.content.Context
import app.events.ui.InvokeAdapter
import app.continuation.ShowBannerAction
import app.notifications.model.NotificationResult
import app.navigation5.DialogInfo

internal suspend fun NotificationResultHandler(
    result: NotificationResult,
    context: Context,
    onSuccess: (DialogInfo) -> Unit,
    onError: (InvokeAdapter) -> Unit,
    onLoaded: (ShowBannerAction) -> Unit,
    onRetry: () -> Unit,
    onDone: (ShowBannerAction) -> Unit
) {
    when (result) {
        is NotificationResult.Success -> {
            // Resource IDs are resolved through the given Context here, so the dialog receives
            // finished text.
            onSuccess(
                DialogInfo(
                    context.getString(result.title),
                    context.getString(result.description),
                    context.getString(result.tryAgainButtonText),
                    null
                )
            )
            onError(InvokeAdapter(result.confirmFunction, 2))
            onLoaded(ShowBannerAction(onRetry, 3))
        }

        is NotificationResult.Failure -> {
            // Failure has no title resource, so the server's message fills the first slot and the
            // second slot is null.
            onSuccess(
                DialogInfo(
                    result.serverMessage,
                    null,
                    context.getString(result.tryAgainButtonText),
                    null
                )
            )
            onError(InvokeAdapter(result.confirmFunction, 3))
            onLoaded(ShowBannerAction(onRetry, 4))
        }
    }
}
