package app.ui.screen2

import app.errors.showError

/**
 * Locks the connect button while the status check runs; both outcomes unlock it, and success
 * changes nothing else in state.
 */
internal suspend fun AccountViewModel.loadSessionCoroutine() {
    emit(
        store.value.copy(
            stripeConnectButtonIsLoading = true,
            stripeConnectButtonIsEnabled = false
        )
    )
    val result = sessionRepository.value.checkStatus()
    // On failure the error goes to the resource field or the text field, depending on which
    // callback showError invokes.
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
            showError(
                throwable,
                true,
                { _, value ->
                    emit(store.value.copy(stripeConnectMessage = value))
                },
                { value ->
                    emit(store.value.copy(stripeConnectMessageText = value))
                }
            )
        }
    )
}
