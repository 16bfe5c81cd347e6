package app.feature.ui

import app.errors.BaseViewModel

/**
 * Replaces the state with transform applied to the current one.
 */
fun <S> BaseViewModel<S, *>.updateState(transform: S.() -> S) = updateState(state.value.transform())

/**
 * showError under the names the cover editor gives its arguments: [withToast] shows a failed
 * refresh as a snackbar, [onButtonClick] is the error's try-again button and [onBackPressed] its
 * dismissal.
 */
fun BaseViewModel<*, *>.showError(
    error: Throwable,
    withToast: Boolean,
    onBackPressed: () -> Unit,
    onButtonClick: () -> Unit,
) {
    showError(error, withToast, onRetryActionWrapper = onButtonClick, onFallbackActionWrapper = onBackPressed)
}
