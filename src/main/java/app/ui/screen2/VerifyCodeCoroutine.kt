package app.ui.screen2

import app.dialog2.Done
import app.errors.showError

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
    // and failure routes the error to a resource or text message.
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
            showError(
                throwable,
                true,
                { _, resId ->
                    emit(store.value.copy(closeAccountMessage = resId))
                },
                { resString ->
                    emit(store.value.copy(closeAccountStringMessage = resString))
                }
            )
        }
    )
}
