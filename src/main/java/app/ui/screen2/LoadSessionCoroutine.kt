/*
 * Asks sessionRepository for a status check while the connect button is disabled and loading, then
 * re-enables it whatever the result.
 */
package app.ui.screen2

internal suspend fun AccountViewModel.loadSessionCoroutine() {
    // Loading and enabled change together, so the state does not show a loading button that is
    // still enabled.
    emit(
        store.value.copy(
            stripeConnectButtonIsLoading = true,
            stripeConnectButtonIsEnabled = false
        )
    )
    // The success value is not read; only whether the check succeeded matters.
    val result = sessionRepository.value.checkStatus()
    // On failure the error is shown as a snackbar.
    result.fold(
        onSuccess = {
            emit(
                store.value.copy(
                    stripeConnectButtonIsLoading = false,
                    stripeConnectButtonIsEnabled = true
                )
            )
        },
        onFailure = { throwable ->
            emit(
                store.value.copy(
                    stripeConnectButtonIsLoading = false,
                    stripeConnectButtonIsEnabled = true
                )
            )
            showError(throwable, true, IntMessageHandler(this, 3)::invoke, StringMessageHandler(this, 3)::invoke)
        }
    )
}
