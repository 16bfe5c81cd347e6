package app.ui.screen2

import app.dialog2.Done

/**
 * Locks the close-account button for as long as the verify request runs.
 */
internal suspend fun AccountViewModel.verifyCodeCoroutine(code: String) {
    emit(
        store.value.copy(
            closeAccountButtonIsLoading = true,
            closeAccountButtonIsEnabled = false
        )
    )
    val result = authRepository.value.verifyEmail(code)

    // Both branches unlock the button first, so it never stays loading; only success sends Done,
    // and failure shows the error as a snackbar.
    result.fold(
        onSuccess = {
            emit(
                store.value.copy(
                    closeAccountButtonIsLoading = false,
                    closeAccountButtonIsEnabled = true
                )
            )
            sendEvent(Done)
        },
        onFailure = { throwable ->
            emit(
                store.value.copy(
                    closeAccountButtonIsLoading = false,
                    closeAccountButtonIsEnabled = true
                )
            )
            showError(throwable, true, IntMessageHandler(this, 1)::invoke, StringMessageHandler(this, 1)::invoke)
        }
    )
}
