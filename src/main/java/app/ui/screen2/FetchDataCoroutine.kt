/*
 * Logs out while the logout button shows as loading, then sends Done on success or shows the error
 * on failure.
 */
package app.ui.screen2

import app.dialog2.Done

internal suspend fun AccountViewModel.fetchDataCoroutine() {
    emit(
        store.value.copy(
            logoutButtonIsLoading = true
        )
    )
    val result = authRepository.value.logout()

    // Both branches clear the loading flag before sending Done or showing the error, so the button
    // is unset after either outcome.
    result.fold(
        onSuccess = {
            emit(
                store.value.copy(
                    logoutButtonIsLoading = false
                )
            )

            sendEvent(Done)
        },
        onFailure = { throwable ->
            emit(
                store.value.copy(
                    logoutButtonIsLoading = false
                )
            )

            showError(throwable, true, IntMessageHandler(this, 0)::invoke, StringMessageHandler(this, 0)::invoke)
        }
    )
}
