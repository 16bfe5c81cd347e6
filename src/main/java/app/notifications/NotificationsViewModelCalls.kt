package app.notifications

import app.notifications.model.NotificationsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** Runs [block] on the view model's io dispatcher for as long as the view model lives. */
internal fun NotificationsViewModel.launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
    launchInContext(context, block)

internal fun NotificationsViewModel.emit(state: NotificationsState) = setState(state)

/**
 * Shows [error]; with [dismissible] a failed refresh of a list that already shows data goes to a
 * snackbar. onRetry runs from its try-again button, onConfirm from the dialog's confirm button.
 */
internal fun NotificationsViewModel.showError(error: Throwable, dismissible: Boolean, onRetry: () -> Unit, onConfirm: () -> Unit): Job =
    showError(error, dismissible, onRetryActionWrapper = onRetry, onFallbackActionWrapper = onConfirm)
