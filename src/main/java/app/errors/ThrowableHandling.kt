package app.errors

import app.coroutines.SpecificServerException

/**
 * Hands a failed request on: a refused session (401) to [onUnauthorized] when
 * [logoutOnUnauthorized], any other failure's message (the server's own one where it sent one) to
 * [onMessage].
 */
fun handleThrowable(
    throwable: Throwable,
    logoutOnUnauthorized: Boolean,
    onMessage: (String) -> Unit,
    onUnauthorized: () -> Unit
) {
    if (logoutOnUnauthorized && throwable is SpecificServerException && throwable.code == 401) {
        onUnauthorized()
        return
    }
    onMessage(throwable.message.orEmpty())
}
