package app.state3

import kotlinx.coroutines.Job

/**
 * Shows [error]; the try-again button runs [onRetry] again on the view model's io dispatcher.
 */
internal fun StateViewModel.showError(error: Throwable, dismissible: Boolean, onRetry: suspend () -> Unit, onConfirm: () -> Unit): Job =
    showError(error, dismissible, { launchInContext { onRetry() } }, onConfirm)
